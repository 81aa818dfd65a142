/*
 * Holds a nullable Double value beside a nullable numerator and denominator pair.
 */
package com.fennelia.pam.data.recipe.objects

data class IngredientQuantity(
    var value: Double?,
    var numerator: Int?,
    var denominator: Int?
)
