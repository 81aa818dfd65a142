/*
 * Replaces the stored plan for the fragment's content type and, on success, marks that type as
 * pending and closes the screen.
 */
package app.planner.detail

import app.planner.local.PlannerLocalDataSource
import utils.http.safecall.Result
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun replaceUserPlan(plan: Plan, fragment: PlannerDetailFragment) {
    val result = PlannerLocalDataSource.replacePlan(plan, fragment.contentType)
    if (result is Result.Success<Unit>) {
        // The pending-list change and the activity finish happen on the main thread; a failed
        // replacement does neither.
        withContext(Dispatchers.Main) {
            if (!PlannerViewModel.pendingContentTypes.contains(fragment.contentType)) {
                PlannerViewModel.pendingContentTypes.add(fragment.contentType)
            }
            fragment.activity?.finish()
        }
    }
}
