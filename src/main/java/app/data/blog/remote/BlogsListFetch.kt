/*
 * Turns the selected filters into ids and requests the matching blog list from the remote API.
 */
package app.data.blog.remote

import app.common.UtilityFunctions
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.blog.objects.BlogsListResponse

object BlogsListFetch {
    suspend fun fetch(
        searchTerm: String?,
        filterGroups: List<FilterGroup>?
    ): BlogsListResponse {
        // The API receives these ids, not the filter groups themselves.
        val selectedIds = UtilityFunctions.getSelectedFilterIds(filterGroups)
        return BlogRemoteDataSource.api.listBlogs(searchTerm, selectedIds)
    }
}
