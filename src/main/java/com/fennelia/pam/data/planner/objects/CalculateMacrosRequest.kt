/*
 * Bundles gender, age, body measurements, activity level, goal and diet choices; every field is
 * non-null with no default, so each must be supplied.
 */
package com.fennelia.pam.data.planner.objects

data class CalculateMacrosRequest(
    var gender: String,
    var age: Int,
    var height: UnitValue,
    var weight: UnitValue,
    var bodyFatPercentage: Int,
    var activityLevel: Int,
    var goal: String,
    var dietaryNeeds: List<String>,
    var mealPlanTypes: List<String>
)
