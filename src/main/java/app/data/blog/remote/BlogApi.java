/*
 * Declares two suspending Retrofit GETs: a blog list filtered by search text and tags, and one
 * blog by id.
 */
package app.data.blog.remote;

import com.fennelia.pam.data.blog.objects.Blog;
import com.fennelia.pam.data.blog.objects.BlogsListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BlogApi {
    /**
     * A null searchText or filter is left out of the query string.
     */
    @GET("blog")
    Object listBlogs(
        @Query("searchText") String searchText,
        @Query("tagFilters") String filter,
        Continuation<? super BlogsListResponse> continuation);

    @GET("blog/{id}")
    Object getBlog(@Path("id") String id, Continuation<? super Blog> continuation);
}
