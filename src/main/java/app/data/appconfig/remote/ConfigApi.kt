package app.data.appconfig.remote

import com.fennelia.pam.data.appconfig.objects.AppConfigResponse

import retrofit2.http.GET

/**
 * Retrofit interface for the configuration endpoint. getAppConfiguration is a suspend
 * call, so callers must run it from a coroutine.
 */
interface ConfigApi {
    @GET("configuration")
    suspend fun getAppConfiguration(): AppConfigResponse
}
