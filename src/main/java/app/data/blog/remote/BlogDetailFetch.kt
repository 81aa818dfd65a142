/*
 * Fetches a single blog by id straight from the remote API.
 */
package app.data.blog.remote

import com.fennelia.pam.data.blog.objects.Blog

object BlogDetailFetch {
    suspend fun fetch(id: String): Blog {
        return BlogRemoteDataSource.api.getBlog(id)
    }
}
