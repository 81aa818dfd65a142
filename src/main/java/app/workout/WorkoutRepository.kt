package app.workout

import app.workout.remote.WorkoutApiHolder
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import kotlinx.coroutines.withContext
import utils.http.safecall.Result
import utils.http.safecall.TimedCache
import utils.http.safecall.safeApiCall

/**
 * Workout list access with a timed cache that holds only the plain, unsorted and unfiltered list.
 */
object WorkoutRepository {

    // The object itself, for callers that reach it as WorkoutRepository.instance.
    @JvmField
    val instance: WorkoutRepository = this

    val cache = TimedCache<WorkoutsListResponse>(null)

    suspend fun getWorkoutsList(
        sortOptions: List<SortOption>?,
        filterGroups: List<FilterGroup>?
    ): Result<WorkoutsListResponse> {
        // Only the unsorted, unfiltered list is served from and stored in the cache
        val usesQuery: Int = if (sortOptions == null && filterGroups == null) 0 else 1

        if (usesQuery == 0) {
            val cachedResponse = cache.get()
            if (cachedResponse != null) {
                return Result.Success(cachedResponse)
            }
        }

        // The call runs on the workout API dispatcher, so callers may suspend from any context.
        val response = withContext(WorkoutApiHolder.dispatcher) {
            safeApiCall { app.workout.remote.getWorkoutsList(sortOptions, filterGroups) }
        }

        // The safe call's result, failure included, is handed to the cache; sorted or filtered
        // results are never stored.
        if (usesQuery == 0) {
            cache.put(response)
        }

        return response
    }

    /**
     * All stored workout plans (workouts with their planned days).
     */
    suspend fun getWorkoutPlans(): Result<List<WorkoutPlan>> {
        return Result.Success(PamApplication.startupHelper?.workoutPlanBox?.all ?: emptyList())
    }
}
