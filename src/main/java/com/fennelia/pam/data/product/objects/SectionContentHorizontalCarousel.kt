/*
 * Carries a horizontal carousel's optional colour theme, texts and item list.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentHorizontalCarousel(
    var colorTheme: String?,
    var headline: String?,
    var itemsList: List<Items>?,
    var subhead: String?
)
