/*
 * Pairs a nullable identifier string with a nullable name string.
 */
package com.fennelia.pam.data.recipe.objects

data class Dietary(var identifier: String?, var name: String?)
