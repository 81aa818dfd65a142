package com.fennelia.pam.data.appconfig.objects

/**
 * Wraps a nullable list of DietType entries, so null and empty differ.
 */
data class DietTypes(
    var list: List<DietType>?
)
