/*
 * Keeps two nullable Ingredient lists, one under imperial and one under metric.
 */
package com.fennelia.pam.data.recipe.objects

data class Ingredients(
    var imperial: List<Ingredient>?,
    var metric: List<Ingredient>?
)
