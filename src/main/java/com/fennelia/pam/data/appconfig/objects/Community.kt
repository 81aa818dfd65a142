/*
 * Holds one nullable CommunityPhotos value as a mutable data class property.
 */
package com.fennelia.pam.data.appconfig.objects

data class Community(
    var communityPhotos: CommunityPhotos?
)
