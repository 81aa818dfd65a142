package com.fennelia.pam.data.appconfig.objects

/**
 * Describes one meal-plan option; selected is marked transient and starts false.
 */
data class MealPlanType(
    var identifier: String?,
    var headline: String?,
    var subline: String?,
    @Transient var selected: Boolean = false
)
