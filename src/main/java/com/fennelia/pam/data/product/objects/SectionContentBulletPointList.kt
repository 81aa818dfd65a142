/*
 * Carries a bullet list section's colour theme, headline, subhead and items, all nullable.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentBulletPointList(
    var colorTheme: String?,
    var headline: String?,
    var list: List<BulletPointListItem>?,
    var subhead: String?
)
