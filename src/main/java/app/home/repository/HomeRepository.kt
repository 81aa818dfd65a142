/*
 * Serves the home feed: it returns the timed cache's value when one is present, and otherwise
 * fetches the feed through safeApiCall on the remote data source's dispatcher, then hands that
 * result to the cache.
 */
package app.home.repository

import app.home.remote.HomeRemoteDataSource
import com.fennelia.pam.data.home.objects.HomeContentResponse
import kotlinx.coroutines.withContext
import utils.http.safecall.TimedCache
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall

object HomeRepository {
    private var cache = TimedCache<HomeContentResponse>(null)

    suspend fun getHomeContent(): Result<HomeContentResponse> {
        val cached = cache.get()
        if (cached != null) {
            return Result.Success(cached)
        }

        // Reached only on a cache miss.
        val result = withContext(HomeRemoteDataSource.dispatcher) {
            safeApiCall { HomeRemoteDataSource.api.getHomeFeed() }
        }
        cache.put(result)
        return result
    }
}
