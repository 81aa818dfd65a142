/*
 * Holds a recipe's nutrition figures as nullable integers, plus an optional caption string.
 */
package com.fennelia.pam.data.recipe.objects

data class Nutritions(
    var calories: Int?,
    var caption: String?,
    var carbohydrates: Int?,
    var fat: Int?,
    var fiber: Int?,
    var protein: Int?,
    var sugar: Int?,
    var unsaturatedFat: Int?
)
