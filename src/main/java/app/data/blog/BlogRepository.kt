/*
 * Loads the blog list through safeApiCall, caching only the plain list that has no search term and
 * no filters.
 */
package app.data.blog

import app.data.blog.remote.BlogRemoteDataSource
import app.data.blog.remote.BlogsListFetch
import utils.http.safecall.TimedCache
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.blog.objects.BlogsListResponse

object BlogRepository {
    private val blogsListCache = TimedCache<BlogsListResponse>(null)

    suspend fun getBlogsList(
        searchTerm: String?,
        filterGroups: List<FilterGroup>?
    ): Result<BlogsListResponse> {
        // searches and filtered lists are neither read from nor written to the cache
        val noCache = !searchTerm.isNullOrEmpty() || filterGroups != null
        // An empty search term counts as no search, but any non-null filterGroups list, even an
        // empty one, skips the cache.
        if (!noCache) blogsListCache.get()?.let { return Result.Success(it) }
        val result = safeApiCall(BlogRemoteDataSource.dispatcher) {
            BlogsListFetch.fetch(searchTerm, filterGroups)
        }
        // Only the plain list's result reaches the cache, and only after the call returns.
        if (!noCache) blogsListCache.put(result)
        return result
    }
}
