/*
 * Holds one ingredient: name, optional flag, two IngredientQuantity bounds, and singular and
 * plural units.
 */
package com.fennelia.pam.data.recipe.objects

data class Ingredient(
    var customDescription: String?,
    var isOptional: Boolean?,
    var minValue: IngredientQuantity?,
    var maxValue: IngredientQuantity?,
    var name: String?,
    var unit: String?,
    var unitPlural: String?
)
