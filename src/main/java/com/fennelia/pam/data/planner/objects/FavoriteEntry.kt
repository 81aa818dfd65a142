package com.fennelia.pam.data.planner.objects

/**
 * Favorite entry.
 *
 */

data class FavoriteEntry(

        var uuid: String?,
        @Transient var dataModel: Any?

)
