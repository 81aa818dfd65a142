/*
 * Stores workout plans locally, one per workout identifier. addPamWorkoutPlans empties the box,
 * then passes each plan to saveWorkoutPlan, which finds any stored plan with the same workout id
 * to overwrite or delete it. If the startup helper or box is null, nothing is stored, yet success
 * is returned.
 */
package app.workout.local

import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.workout.objects.Workout
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan_
import com.fennelia.pam.ui.myplan.PlannerDay
import io.objectbox.kotlin.query
import utils.http.safecall.Result

object WorkoutLocalDataSource {

    suspend fun addPamWorkoutPlans(plans: List<WorkoutPlan>): Result<Unit> {
        // Replace all stored plans with the given ones
        PamApplication.Companion.startupHelper?.workoutPlanBox?.removeAll()
        plans.forEach {
            // Plans with no workout are skipped.
            saveWorkoutPlan(it.workout ?: return@forEach, it.plannedDays)
        }
        return Result.Success(Unit)
    }

    fun saveWorkoutPlan(workout: Workout, days: List<PlannerDay>): Result<Unit> {
        val workoutPlan = WorkoutPlan(dbId = 0, workoutId = workout.identifier ?: "", workout = workout, plannedDays = days)
        val db = PamApplication.Companion.startupHelper
        val storedPlan = db?.workoutPlanBox?.query {
            equal(WorkoutPlan_.workoutId, workout.identifier ?: "")
        }?.findFirst()
        // A plan without days is removed; otherwise the stored plan is overwritten
        if (days.isNotEmpty()) {
            if (storedPlan != null) {
                // Reusing the stored dbId makes put update that row; dbId 0 inserts a new one.
                workoutPlan.dbId = storedPlan.dbId
            }
            db?.workoutPlanBox?.put(workoutPlan)
        } else if (storedPlan != null) {
            db?.workoutPlanBox?.remove(storedPlan)
        }
        return Result.Success(Unit)
    }
}
