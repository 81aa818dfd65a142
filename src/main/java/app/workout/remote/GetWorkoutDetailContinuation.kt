/*
 * Fetches one workout by id from the shared workout API and returns the result unchanged.
 */
package app.workout.remote

import com.fennelia.pam.data.workout.objects.Workout

suspend fun getWorkoutDetail(workoutId: String): Workout {
    return WorkoutApiHolder.api.getWorkout(workoutId)
}
