/*
 * Bounds a range by optional min and max UnitValues, and either may be null.
 */
package com.fennelia.pam.data.planner.objects

data class MealTypeRange(
    var min: UnitValue?,
    var max: UnitValue?
)
