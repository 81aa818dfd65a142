package app.myplan.planner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.domain.planner.RemoveEntryUseCase
import kotlinx.coroutines.launch

/**
 * The remove icon of a planned entry (shown in edit mode): takes the entry off its day, then tells
 * the planner to re-read the plan.
 */
class PlannedContentClickListener(private val item: PlannerContentItem) : View.OnClickListener {

    override fun onClick(view: View) {
        // An entry without a uuid cannot be addressed for removal, so the click is ignored.
        val uuid = item.entry.uuid ?: return
        item.fragment.lifecycleScope.launch {
            RemoveEntryUseCase().removeEntry(uuid, item.contentType, item.plannerDay)
            // Called after removeEntry returns, so the re-read plan lacks the entry.
            item.listener?.onSelectionChanged()
        }
    }
}
