/*
 * Calls the remote configuration endpoint directly, with no caching or error wrapping.
 */
package app.data.appconfig.remote

import com.fennelia.pam.data.appconfig.objects.AppConfigResponse

object AppConfigFetch {
    suspend fun fetch(): AppConfigResponse {
        return AppConfigRemoteDataSource.api.fetchConfiguration()
    }
}
