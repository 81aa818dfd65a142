package app.workout.remote

import com.fennelia.pam.data.workout.objects.Workout
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for workouts. Both calls are suspend functions.
 */
interface WorkoutApi {
    /**
     * Retrofit URL-encodes id into the path segment.
     */
    @GET("workouts/{id}")
    suspend fun getWorkoutDetail(@Path("id") id: String): Workout

    /**
     * Retrofit drops a null sortOption or tagFilters from the query string.
     */
    @GET("workouts")
    suspend fun getWorkoutsList(
        @Query("sortOption") sortOption: String?,
        @Query("tagFilters") tagFilters: String?
    ): WorkoutsListResponse
}
