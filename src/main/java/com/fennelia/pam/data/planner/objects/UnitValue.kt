/*
 * Pairs an optional unit string with an optional integer amount.
 */
package com.fennelia.pam.data.planner.objects

data class UnitValue(
    var unit: String?,
    var value: Int?
)
