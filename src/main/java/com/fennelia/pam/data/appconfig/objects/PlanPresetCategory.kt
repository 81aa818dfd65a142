/*
 * Describes a category by id, name, content type and icon, nesting nullable PlanPresetSubCategory
 * entries.
 */
package com.fennelia.pam.data.appconfig.objects

data class PlanPresetCategory(
    var contentType: String?,
    var iconUrl: String?,
    var id: String?,
    var name: String?,
    var subCategories: List<PlanPresetSubCategory>?
)
