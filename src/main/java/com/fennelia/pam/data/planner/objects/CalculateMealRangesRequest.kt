/*
 * Calories must be passed, though it may be null; the three percentages default to null when
 * omitted.
 */
package com.fennelia.pam.data.planner.objects

data class CalculateMealRangesRequest (
    var calories: UnitValue?,
    var proteinPercentage: Int? = null,
    var fatPercentage: Int? = null,
    var carbsPercentage: Int? = null
)
