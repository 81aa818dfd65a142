package com.fennelia.pam.data.appconfig.objects

/**
 * Wraps a nullable list of MealPlanType entries, so null and empty differ.
 */
data class MealPlanTypes(
    var list: List<MealPlanType>?
)
