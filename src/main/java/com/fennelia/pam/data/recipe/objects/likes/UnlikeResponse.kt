package com.fennelia.pam.data.recipe.objects.likes

/**
 * Same shape as LikeResponse, kept as its own type for the unlike result.
 */
data class UnlikeResponse(var uuid: String?, var likeCount: Int?)
