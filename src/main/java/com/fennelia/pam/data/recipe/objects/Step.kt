/*
 * Holds one step's text, index and ingredients, each possibly null.
 */
package com.fennelia.pam.data.recipe.objects

data class Step(
    var body: String?,
    var index: Int?,
    var ingredients: Ingredients?
)
