/*
 * Declares one suspending GET of "configuration", seen from Java as a Continuation parameter and
 * an Object return, whose body Retrofit decodes into AppConfigResponse.
 */
package app.data.appconfig.remote;

import com.fennelia.pam.data.appconfig.objects.AppConfigResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ConfigApi {
    @GET("configuration")
    Object fetchConfiguration(Continuation<? super AppConfigResponse> continuation);
}
