/*
 * Pairs an optional image URL with optional text; either may be null.
 */
package com.fennelia.pam.data.product.objects

data class BulletPointListItem (
    var imageUrl: String?,
    var text: String?
)
