/*
 * Groups protein, carbs and fat amounts, each a UnitValue with nullable fields.
 */
package com.fennelia.pam.data.planner.objects

data class Macros(
    var protein: UnitValue,
    var carbs: UnitValue,
    var fat: UnitValue
)
