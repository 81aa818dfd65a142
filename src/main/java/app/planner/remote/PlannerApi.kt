package app.planner.remote

import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.PlansListResponse

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for plans. Both calls are suspend functions.
 */
interface PlannerApi {
    @GET("plans")
    suspend fun getRemotePlansList(): PlansListResponse

    /**
     * Retrofit URL-encodes id into the path, so the id is sent as a single segment.
     */
    @GET("plans/{id}")
    suspend fun getRemotePlanDetail(@Path("id") id: String): Plan
}
