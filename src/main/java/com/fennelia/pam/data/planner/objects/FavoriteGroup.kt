package com.fennelia.pam.data.planner.objects

import io.objectbox.annotation.Entity

/**
 * Stored ObjectBox entity grouping favorite entries by content type; each entry's dataModel is a
 * transient field.
 */
@Entity
data class FavoriteGroup(

        var dbId: Long,
        var contentType: String?,
        var entries: List<FavoriteEntry>?

)
