/*
 * Holds five nullable, mutable text fields grouped as one tip value.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentTip(
    var body: String?,
    var colorTheme: String?,
    var headline: String?,
    var imageUrl: String?,
    var subhead: String?
)
