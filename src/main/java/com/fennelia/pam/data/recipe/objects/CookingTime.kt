/*
 * Stores two nullable minute bounds; nothing checks that min stays below max.
 */
package com.fennelia.pam.data.recipe.objects

data class CookingTime(var minMinutes: Int?, var maxMinutes: Int?)
