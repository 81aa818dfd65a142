/*
 * Wraps a nullable list of Sharing entries, so callers handle null and empty.
 */
package com.fennelia.pam.data.appconfig.objects

data class BackgroundImages(
    var sharing: List<Sharing>?
)
