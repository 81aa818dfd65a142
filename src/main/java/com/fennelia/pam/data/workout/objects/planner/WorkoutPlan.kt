/*
 * ObjectBox entity tying a stored plan, keyed by dbId, to a workout id, an optional Workout and
 * planned days.
 */
package com.fennelia.pam.data.workout.objects.planner

import com.fennelia.pam.data.workout.objects.Workout
import com.fennelia.pam.ui.myplan.PlannerDay
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class WorkoutPlan(
    @Id
    var dbId : Long,
    var workoutId : String,
    var workout : Workout?,
    var plannedDays : List<PlannerDay>
)
