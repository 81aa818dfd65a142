/*
 * Holds an optional calorie range; either bound may be null.
 */
package com.fennelia.pam.data.workout.objects

data class Calories(
    var minKcal: Int?,
    var maxKcal: Int?,
)
