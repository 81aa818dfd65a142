package com.fennelia.pam.data.appconfig.objects

/**
 * Describes one diet option; selected is marked transient and starts false.
 */
data class DietType(
    var iconUrl: String?,
    var headline: String?,
    var identifier: String?,
    @Transient var selected: Boolean = false
)
