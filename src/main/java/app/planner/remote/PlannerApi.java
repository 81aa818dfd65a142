/*
 * Declares two suspending GETs: all plans as a PlansListResponse, and one Plan whose id is
 * URL-encoded into the path.
 */
package app.planner.remote;

import com.fennelia.pam.data.planner.objects.Plan;
import com.fennelia.pam.data.planner.objects.PlansListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PlannerApi {
    @GET("plans")
    Object listPlans(Continuation<? super PlansListResponse> continuation);

    @GET("plans/{id}")
    Object getPlan(@Path("id") String id, Continuation<? super Plan> continuation);
}
