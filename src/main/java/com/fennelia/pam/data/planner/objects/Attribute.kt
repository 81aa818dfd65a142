/*
 * Holds one icon, key and value triple, each a nullable string.
 */
package com.fennelia.pam.data.planner.objects

data class Attribute (

	var icon: String?,

	var key: String?,

	var value: String?
)
