/*
 * Stores a subcategory id and name with nullable minimum and maximum kcal-per-minute bounds.
 */
package com.fennelia.pam.data.appconfig.objects

data class PlanPresetSubCategory(
    var id: String?,
    var minKcalPerMinute: Double?,
    var maxKcalPerMinute: Double?,
    var name: String?
)
