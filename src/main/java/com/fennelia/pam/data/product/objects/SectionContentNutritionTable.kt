/*
 * Pairs nullable dietary entries and nutrition values under an optional headline; both types come
 * from the recipe objects package.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.recipe.objects.Dietary
import com.fennelia.pam.data.recipe.objects.Nutritions

data class SectionContentNutritionTable(
    var dietary: List<Dietary>?,
    var headline: String?,
    var nutritions: Nutritions?
)
