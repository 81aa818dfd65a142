/*
 * Groups an optional headline and text with an optional thumbnail list.
 */
package com.fennelia.pam.data.customersupport.objects

data class SectionContentThumbnailGroup(
    var headline: String?,
    var text: String?,
    var thumbnails: List<Thumbnail>?
)
