/*
 * Wraps a nullable asset list for an image and video carousel section.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentImageVideoCarousel(
    var assets: List<Asset>?
)
