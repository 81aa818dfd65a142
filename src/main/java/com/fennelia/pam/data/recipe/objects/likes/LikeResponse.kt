/*
 * Pairs a nullable uuid with a nullable likeCount, so either may be null.
 */
package com.fennelia.pam.data.recipe.objects.likes

data class LikeResponse(var uuid: String?, var likeCount: Int?)
