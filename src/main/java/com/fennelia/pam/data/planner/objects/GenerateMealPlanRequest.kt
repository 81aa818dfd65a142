/*
 * Bundles day, meal-type and dietary string lists with calorie, distribution, external-product and
 * macro objects into one request.
 */
package com.fennelia.pam.data.planner.objects

data class GenerateMealPlanRequest(
    var dietaryNeeds: MutableList<String>,
    var mealPlanTypes: MutableList<String>,
    var selectedDays: MutableList<String>,
    var calories: UnitValue,
    var distribution: MutableList<MealTypeCalories>,
    var includeExternalProducts: IncludeExternalProducts,
    var macros: Macros
)
