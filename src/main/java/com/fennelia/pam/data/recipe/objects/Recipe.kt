/*
 * Bundles a recipe's author, content, cooking time, dietary list, nutrition, portions, likes and
 * steps into one data class. Every property is nullable and has no default, so callers must pass
 * each one explicitly.
 */
package com.fennelia.pam.data.recipe.objects

import com.fennelia.pam.data.home.objects.Author
import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Group
import com.fennelia.pam.data.home.objects.Meta

data class Recipe(
    var author: Author?,
    var content: Content?,
    var cookingTime: CookingTime?,
    var dietary: List<Dietary>?,
    var identifier: String?,
    var isEasy: Boolean?,
    var likes: Int?,
    var meta: Meta?,
    var more: List<Group>?,
    var nutritions: Nutritions?,
    var portions: Int?,
    var steps: List<Step>?
)
