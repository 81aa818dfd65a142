/*
 * Wraps an optional distribution list of MealTypeCalories entries, so callers must handle null.
 */
package com.fennelia.pam.data.planner.objects

data class CalculateMealRangesResponse(
    var distribution: List<MealTypeCalories>?
)
