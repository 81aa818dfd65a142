/*
 * Declares suspending GETs for one workout by id and for a workout list sorted and filtered by
 * tags.
 */
package app.workout.remote;

import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WorkoutApi {
    @GET("workouts/{id}")
    Object getWorkout(@Path("id") String id, Continuation<? super Workout> continuation);

    /**
     * A null sortOption or tagFilters is omitted from the query.
     */
    @GET("workouts")
    Object listWorkouts(
        @Query("sortOption") String sortOption,
        @Query("tagFilters") String tagFilters,
        Continuation<? super WorkoutsListResponse> continuation);
}
