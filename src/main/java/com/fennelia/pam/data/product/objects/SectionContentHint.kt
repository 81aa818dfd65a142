/*
 * Holds the text and image fields of a hint section; every field is nullable.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentHint(
    var body: String?,
    var headline: String?,
    var imageUrl: String?,
    var subhead: String?
)
