/*
 * Pairs a caption and image URL with a Reference, each nullable.
 */
package com.fennelia.pam.data.customersupport.objects

import com.fennelia.pam.data.home.objects.Reference

data class Thumbnail(
    var caption: String?,
    var imageUrl: String?,
    var reference: Reference?
)
