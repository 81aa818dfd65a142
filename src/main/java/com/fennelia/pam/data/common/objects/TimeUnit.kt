/*
 * Describes a duration as a unit string with a nullable integer length.
 */
package com.fennelia.pam.data.common.objects

data class TimeUnit(
    var unit: String?,
    var length: Int?
)
