/*
 * Pairs a nullable name with a nullable image string, both reassignable.
 */
package com.fennelia.pam.data.recipe.objects

data class CommunityPhoto(
    var name: String?,
    var image: String?
)
