package com.fennelia.pam.data.appconfig.objects

/**
 * Groups nullable DietTypes and MealPlanTypes; each wrapper's list may also be null.
 */
data class MealPlanGenerator(
    var dietTypes: DietTypes?,
    var mealPlanTypes: MealPlanTypes?
)
