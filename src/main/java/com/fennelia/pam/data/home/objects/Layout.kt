/*
 * Groups nullable card preview width and spacing integers with a nested CardWidth value.
 */
package com.fennelia.pam.data.home.objects

data class Layout(
    var cardPreviewWidth: Int?,
    var cardSpacing: Int?,
    var cardWidth: CardWidth?
)
