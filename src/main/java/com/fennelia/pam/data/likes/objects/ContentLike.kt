package com.fennelia.pam.data.likes.objects

import io.objectbox.annotation.Entity

/**
 * Stored ObjectBox entity with a Long id that records which content item was liked.
 */
@Entity
data class ContentLike(

     var id: Long,
     var contentId: String?

)
