package app.data.blog.remote

import com.fennelia.pam.data.blog.objects.Blog
import com.fennelia.pam.data.blog.objects.BlogsListResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for blog lists and single blog entries. Both methods are suspend
 * functions.
 */
interface BlogApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so either filter
     * can be skipped by passing null.
     */
    @GET("blog")
    suspend fun getBlogsList(
        @Query("searchText") searchTerm: String?,
        @Query("tagFilters") filters: String?
    ): BlogsListResponse

    /**
     * Retrofit URL-encodes id into the path segment, so an id with a slash stays one segment.
     */
    @GET("blog/{id}")
    suspend fun getBlogDetail(@Path("id") id: String): Blog
}
