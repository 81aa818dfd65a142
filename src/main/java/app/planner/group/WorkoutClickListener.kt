/*
 * Removes the clicked item's day once from its workout plan's days, saves the remaining days
 * locally, then tells the item's callbacks that the selection changed. Nothing happens when the
 * plan has no workout attached.
 */
package app.planner.group

import android.view.View
import app.workout.local.WorkoutLocalDataSource
import com.fennelia.pam.ui.myplan.PlannerDay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkoutClickListener(private val holder: PlannerWorkoutItem) : View.OnClickListener {

    override fun onClick(v: View) {
        val workout = holder.workoutPlan.workout
        workout?.let {
            GlobalScope.launch {
                val allDays: MutableList<PlannerDay> = ArrayList(holder.workoutPlan.plannedDays)

                allDays.remove(holder.plannerDay)
                WorkoutLocalDataSource.saveWorkoutPlan(workout, allDays)

                holder.callbacks?.onSelectionChanged()
            }
        }
    }

}
