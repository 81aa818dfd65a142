/*
 * Pairs a media format string with the URL it is loaded from.
 */
package com.fennelia.pam.data.home.objects

data class Source(
    var format: String?,
    var url: String?
)
