/*
 * Suspends until AppConfigRepository returns the app configuration.
 */
package ui.launcher

import app.data.appconfig.AppConfigRepository

class FetchAppConfigCoroutine {

    suspend fun fetchAppConfig() {
        val appConfiguration = AppConfigRepository.getAppConfiguration()
    }

}
