/*
 * Groups a version string and headline texts with a nullable list of Changes.
 */
package com.fennelia.pam.data.appconfig.objects

data class AppUpdateVersion(
    var version: String?,
    var headline: String?,
    var subHeadline: String?,
    var changesList: List<Changes>?
)
