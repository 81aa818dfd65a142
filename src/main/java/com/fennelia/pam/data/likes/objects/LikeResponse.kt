package com.fennelia.pam.data.likes.objects

/**
 * Like response.
 *
 */

data class LikeResponse(

        var uuid: String?,
        var likeCount: Int?

)
