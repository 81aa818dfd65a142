/*
 * Pairs a nullable content type string with a nullable list of image strings.
 */
package com.fennelia.pam.data.appconfig.objects

data class Sharing(
    var contentType: String?,
    var images: List<String>?
)
