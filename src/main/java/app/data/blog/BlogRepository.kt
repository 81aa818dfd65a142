package app.data.blog

import app.data.blog.remote.BlogRemoteDataSource
import app.data.blog.remote.BlogsListFetch
import app.utils.safecall.Cache
import utils.http.safecall.Result
import app.utils.safecall.safeApiCall
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.blog.objects.BlogsListResponse

object BlogRepository {
    /**
     * Holds only the unfiltered, unsearched blog list.
     */
    private val blogsListCache = Cache<BlogsListResponse>(null)

    suspend fun getBlogsList(
        searchTerm: String?,
        filterGroups: List<FilterGroup>?
    ): Result<BlogsListResponse> {
        // searches and filtered lists are neither read from nor written to the cache
        val noCache = !searchTerm.isNullOrEmpty() || filterGroups != null
        if (!noCache) blogsListCache.get()?.let { return Result.Success(it) }
        val result = safeApiCall(BlogRemoteDataSource.dispatcher) {
            BlogsListFetch.fetch(searchTerm, filterGroups)
        }
        if (!noCache) blogsListCache.put(result)
        return result
    }
}
