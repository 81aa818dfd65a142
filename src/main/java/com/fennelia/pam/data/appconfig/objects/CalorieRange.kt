/*
 * Holds minimum and maximum percentages, each nullable, so either bound may be missing.
 */
package com.fennelia.pam.data.appconfig.objects

data class CalorieRange(
    var minPercentage: Int?,
    var maxPercentage: Int?
)
