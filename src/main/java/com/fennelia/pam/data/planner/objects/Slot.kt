/*
 * Pairs a nullable day number with the nullable list of entries for that day.
 */
package com.fennelia.pam.data.planner.objects

data class Slot (

	var day: Int?,

	var entries: List<Entry>?
)
