/*
 * Clears the stored plan for the view model's content type, then hands the result to a presenter
 * whose success handler does nothing.
 */
package app.myplan.planner

import app.common.presenter.ResultPresenter
import app.planner.local.PlannerLocalDataSource
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel

suspend fun clearPlannerCoroutine(viewModel: PlannerViewModel) {
    val result = PlannerLocalDataSource.clearPlan(viewModel.contentType)
    object: ResultPresenter<Unit>(viewModel, result) {
        override fun onSuccess(obj: Unit) {}
    }
}
