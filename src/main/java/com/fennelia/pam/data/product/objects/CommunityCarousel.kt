/*
 * Carries author, image URL, message text and type, all as nullable strings.
 */
package com.fennelia.pam.data.product.objects

data class CommunityCarousel (
    var author: String?,
    var imageUrl: String?,
    var textMessage: String?,
    var type: String?
)
