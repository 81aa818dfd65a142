package app.workout

import app.workout.remote.GetWorkoutsListContinuation
import app.workout.remote.WorkoutApiHolder
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse
import kotlinx.coroutines.withContext
import utils.http.safecall.Result
import utils.http.safecall.TimedCache
import utils.http.safecall.safeApiCall

/**
 * Workout list access with a timed cache that holds only the plain, unsorted and unfiltered list.
 */
object WorkoutRepository {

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
            GetWorkoutsListContinuation(sortOptions, filterGroups).safeApiCall()
        }

        // The safe call's result, failure included, is handed to the cache; sorted or filtered
        // results are never stored.
        if (usesQuery == 0) {
            cache.put(response)
        }

        return response
    }
}
