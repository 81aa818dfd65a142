package com.fennelia.pam.data.recipe.objects.likes

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity; an id of 0 on put lets the store assign a new id.
 */
@Entity
data class RecipeLike(
    @Id var id: Long,
    var recipeID: String?
)
