/*
 * Pairs two nullable AppUpdateVersion entries, so callers must handle either being null.
 */
package com.fennelia.pam.data.appconfig.objects

data class AppUpdate(
    var minimumAppVersion: AppUpdateVersion?,
    var recommendedAppVersion: AppUpdateVersion?
)
