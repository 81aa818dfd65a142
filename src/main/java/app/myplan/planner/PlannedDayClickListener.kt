package app.myplan.planner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.domain.planner.RemoveEntryUseCase
import kotlinx.coroutines.launch

/**
 * The remove icon of a rest day (shown in edit mode): takes the rest-day entry off the group's
 * day, then tells the planner to re-read the plan.
 */
class PlannedDayClickListener(private val group: PlannerGroupItem) : View.OnClickListener {

    override fun onClick(view: View) {
        group.fragment.lifecycleScope.launch {
            // Every rest day uses the same uuid, so the group's content type and day alone select
            // the entry.
            RemoveEntryUseCase().removeEntry(REST_DAY_UUID, group.contentType, group.day)
            // With no listener, the plan is not re-read.
            group.listener?.onSelectionChanged()
        }
    }
}

/** The uuid of the entry that marks a rest day. */
const val REST_DAY_UUID = "00000000-0000-0000-0000-000000000000"
