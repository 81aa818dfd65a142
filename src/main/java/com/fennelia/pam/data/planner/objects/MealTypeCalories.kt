package com.fennelia.pam.data.planner.objects

/**
 * Only identifier and range take part in serialization; selected and isInEditMode reset to false
 * when the object is rebuilt from data.
 */
data class MealTypeCalories(
    var identifier: String?,
    var range: MealTypeRange?,
    // Transient: kept out of serialization
    @Transient var selected: Boolean = false,
    @Transient var isInEditMode: Boolean = false
)
