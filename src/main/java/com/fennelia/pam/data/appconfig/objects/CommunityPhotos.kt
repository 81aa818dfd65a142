/*
 * Holds one nullable string; data class equality and copy cover only that field.
 */
package com.fennelia.pam.data.appconfig.objects

data class CommunityPhotos(
    var submitMailToLink: String?
)
