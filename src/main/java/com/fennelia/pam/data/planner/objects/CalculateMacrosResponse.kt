/*
 * Holds protein, carbs, fat and calories as UnitValue plus BMI, BMR, category and TDEE; every
 * field may be null.
 */
package com.fennelia.pam.data.planner.objects

data class CalculateMacrosResponse (
    var protein: UnitValue?,
    var carbs: UnitValue?,
    var fat: UnitValue?,
    var calories: UnitValue?,
    var bmi: Double?,
    var bmr: Int?,
    var bmiCategory: String?,
    var tdee: Int?
)
