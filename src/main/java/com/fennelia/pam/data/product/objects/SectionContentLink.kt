/*
 * Holds a link section's nullable texts, colour theme and image, plus an optional Reference taken
 * from the home objects package.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.home.objects.Reference

data class SectionContentLink(
    var body: String?,
    var colorTheme: String?,
    var headline: String?,
    var imageUrl: String?,
    var link: Reference?,
    var subhead: String?
)
