/*
 * Describes one entry by uuid, variant strings and ordering; both data model fields carry the JVM
 * transient modifier, so serializers that honour it skip them.
 */
package com.fennelia.pam.data.planner.objects

import kotlin.jvm.Transient

data class Entry (

	var uuid: String?,

	var variants: List<String>?,

	var dbOrder: Int?,

	@Transient
	var dataModel: Any?,

	@Transient
	var variantDataModels: ArrayList<Any?>?
)
