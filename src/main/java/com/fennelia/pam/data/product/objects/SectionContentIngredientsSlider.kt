/*
 * Groups the nullable headline, subhead and ingredient list of a slider section.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentIngredientsSlider(
    var headline: String?,
    var ingredientsList: List<Ingredients>?,
    var subhead: String?
)
