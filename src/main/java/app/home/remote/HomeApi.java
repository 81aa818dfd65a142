/*
 * Declares a single suspending GET of "homeFeed" whose body Retrofit decodes into
 * HomeContentResponse.
 */
package app.home.remote;

import com.fennelia.pam.data.home.objects.HomeContentResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface HomeApi {
    @GET("homeFeed")
    Object getHomeFeed(Continuation<? super HomeContentResponse> continuation);
}
