/*
 * Groups three nullable, mutable strings: content id, thumbnail and url.
 */
package com.fennelia.pam.data.product.objects

data class Source(
    var contentId: String?,
    var thumbnail: String?,
    var url: String?
)
