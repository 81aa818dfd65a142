/*
 * Locates a piece of content by platform, URL and video id, each nullable.
 */
package com.fennelia.pam.data.home.objects

data class ContentSource(
    var platform: String?,
    var url: String?,
    var videoId: String?,
)
