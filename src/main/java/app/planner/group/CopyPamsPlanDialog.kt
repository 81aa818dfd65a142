/*
 * Shows a dialog that previews workoutPlans grouped by weekday and, when the planner is updated,
 * writes those same plans to local storage. workoutPlans must be filled before the view is
 * created, because onCreateView reads it once to build one PlannerGroupItem per day on which any
 * plan is scheduled. onUpdatePlanner saves the list on the IO dispatcher, reports true to
 * resultListener and dismisses the dialog if it is still attached.
 */
package app.planner.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.planner.dialog.PlannerDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import com.fennelia.pam.ui.myplan.PlannerDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.workout.local.WorkoutLocalDataSource

class CopyPamsPlanDialog : PlannerDialog() {

    /**
     * Starts empty; with no plans the list shows no groups and onUpdatePlanner passes the empty
     * list through.
     */
    var workoutPlans: List<WorkoutPlan> = ArrayList()

    companion object {
        const val DEFAULT_VALUE = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment has no activity, no view is built and null is returned.
        activity?.let { activity ->

            val view = activity.layoutInflater.inflate(R.layout.dialog_copy_pams_plan, null)

            val titleTextView = view.findViewById<TextView>(R.id.dialog_copy_pams_plan_title)
            val warningTextView = view.findViewById<TextView>(R.id.dialog_copy_pams_plan_replace_warning)

            val closeButton = view.findViewById<ImageView>(R.id.dialog_copy_pams_plan_close_button)
            val updateButton = view.findViewById<Button>(R.id.dialog_copy_pams_plan_update_planner_button)
            val recyclerView = view.findViewById<RecyclerView>(R.id.dialog_copy_pams_plan_recycler_view)

            titleTextView.text = getString(R.string.pam_workout_plan)

            warningTextView.text = getString(R.string.your_current_workout_plan_will_be_replaced)


            initViews(recyclerView, closeButton, updateButton)

            val adapter = FastItemAdapter<PlannerGroupItem>()

            // One group per day that has at least one planned workout
            for (day in PlannerDay.values()) {
                if (workoutPlans.any { it.plannedDays.contains(day) }) {
                    val item = PlannerGroupItem(this@CopyPamsPlanDialog, workoutPlans, day, null)
                    adapter.add(item)
                }
            }
            recyclerView.adapter = adapter

            return view
        }

        return null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onUpdatePlanner() {
        // GlobalScope is not tied to the dialog's lifecycle, so the save keeps running after a
        // dismissal; the listener call and dismiss then run back on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                WorkoutLocalDataSource.addPamWorkoutPlans(workoutPlans)
            }

            resultListener?.onResult(true)

            // isAdded stops dismiss from running on a fragment that was detached while the save
            // ran.
            if (isAdded) dismiss()
        }
    }

    override fun onResumed() {

    }

}
