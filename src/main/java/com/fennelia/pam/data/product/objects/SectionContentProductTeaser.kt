/*
 * Holds the nullable headline, subhead and product list of a product teaser section.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentProductTeaser(
    var headline: String?,
    var productsList: List<Products>?,
    var subhead: String?
)
