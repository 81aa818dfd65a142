/*
 * Serves the app configuration from a shared TimedCache, and on a cache miss fetches it through
 * safeApiCall on the remote data source's dispatcher. The filter and sort lookups fill the cache
 * through getAppConfiguration first. They then pick the list for the requested content type from
 * the cached response.
 */
package app.data.appconfig

import app.common.ContentType
import app.data.appconfig.remote.AppConfigFetch
import app.data.appconfig.remote.AppConfigRemoteDataSource
import utils.http.safecall.TimedCache
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption

object AppConfigRepository {
    private val appConfigCache = TimedCache<AppConfigResponse>(null, 3600000L)

    suspend fun getAppConfiguration(): Result<AppConfigResponse> {
        val appConfigResponse = appConfigCache.get()
        if (appConfigResponse != null) return Result.Success(appConfigResponse)
        // A cache hit returns with no network call; otherwise the wrapped result, success or
        // error, goes to the cache and is returned unchanged.
        val result = safeApiCall(AppConfigRemoteDataSource.dispatcher) { AppConfigFetch.fetch() }
        appConfigCache.put(result)
        return result
    }

    suspend fun getFilters(filterType: ContentType?): Result<List<FilterGroup>> {
        // The fetch result is discarded and the response is read back from the cache, so an empty
        // cache after the attempt yields an error.
        if (appConfigCache.get() == null) getAppConfiguration()
        val appConfigResponse = appConfigCache.get() ?: return Result.Error("")
        // Only WORKOUT, RECIPE and BLOG map to lists; null or any other type gives an error, and
        // getSortOptions follows the same steps.
        return when (filterType) {
            ContentType.WORKOUT -> Result.Success(appConfigResponse.workoutFilters)
            ContentType.RECIPE -> Result.Success(appConfigResponse.recipeFilters)
            ContentType.BLOG -> Result.Success(appConfigResponse.blogFilters)
            else -> Result.Error("")
        }
    }

    suspend fun getSortOptions(sortType: ContentType?): Result<List<SortOption>> {
        if (appConfigCache.get() == null) getAppConfiguration()
        val appConfigResponse = appConfigCache.get() ?: return Result.Error("")
        return when (sortType) {
            ContentType.WORKOUT -> Result.Success(appConfigResponse.workoutSortOptions)
            ContentType.RECIPE -> Result.Success(appConfigResponse.recipeSortOptions)
            ContentType.BLOG -> Result.Success(appConfigResponse.blogSortOptions)
            else -> Result.Error("")
        }
    }
}
