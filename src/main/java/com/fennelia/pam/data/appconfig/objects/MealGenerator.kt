package com.fennelia.pam.data.appconfig.objects

/**
 * Holds an optional CalorieRange, so a null range must be handled by callers.
 */
data class MealGenerator(
    var calorieRange: CalorieRange?
)
