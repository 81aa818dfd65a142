/*
 * Wraps a nullable list of PlanPresetCategory entries, each nesting its own subcategories.
 */
package com.fennelia.pam.data.appconfig.objects

data class CustomPlanActivities(
    var planPresetCategories: List<PlanPresetCategory>?
)
