package app.myplan.planner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.domain.planner.GetPlanUseCase
import app.domain.planner.UpdatePlanDaysUseCase
import com.fennelia.pam.ui.myplan.PlannerDay
import kotlinx.coroutines.launch
import utils.http.safecall.Result

/**
 * The "add rest day" header of an empty day: plans the rest-day entry on the group's day as well as
 * on the days that already have one, then tells the planner to re-read the plan.
 */
class PlannedDayPurchaseClickListener(private val group: PlannerGroupItem) : View.OnClickListener {

    override fun onClick(view: View) {
        group.fragment.lifecycleScope.launch {
            // A failed read counts as no plan, so only the group's day is saved as a rest day.
            val plan = (GetPlanUseCase().getPlan(group.contentType, false) as? Result.Success)?.data
            // Slots store the day as its ordinal, so a day matches a slot through ordinal.
            val restDays = PlannerDay.values().filter { day ->
                plan?.slots?.any { slot -> slot.day == day.ordinal && slot.entries?.any { it.uuid == REST_DAY_UUID } == true } == true
            }
            // Existing rest days are passed along with the new one, so they stay planned.
            UpdatePlanDaysUseCase().updatePlanDays(REST_DAY_UUID, group.contentType, restDays + group.day)
            group.listener?.onSelectionChanged()
        }
    }
}
