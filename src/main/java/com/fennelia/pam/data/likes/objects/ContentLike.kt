/*
 * An ObjectBox entity that stores one liked content identifier per row.
 */
package com.fennelia.pam.data.likes.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ContentLike(

     @Id
     var id: Long,
     var contentId: String?

)
