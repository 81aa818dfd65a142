/*
 * An ObjectBox entity that groups favorite entries under one content type string per row.
 */
package com.fennelia.pam.data.planner.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FavoriteGroup(

        @Id
        var dbId: Long,
        var contentType: String?,
        var entries: List<FavoriteEntry>?

)
