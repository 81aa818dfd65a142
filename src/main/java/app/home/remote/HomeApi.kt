package app.home.remote

import com.fennelia.pam.data.home.objects.HomeContentResponse

import retrofit2.http.GET

/**
 * Retrofit interface for the home feed. getHomeContent takes no arguments
 * and is a suspend function.
 */
interface HomeApi {
    @GET("homeFeed")
    suspend fun getHomeContent(): HomeContentResponse
}
