package com.fennelia.pam.data.likes.objects

/**
 * Unlike response.
 *
 */

data class UnlikeResponse(

        var uuid: String?,
        var likeCount: Int?

)
