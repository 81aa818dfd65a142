/*
 * An ObjectBox entity holding a plan's identifier, content type, slots, attributes, content and
 * meta.
 */
package com.fennelia.pam.data.planner.objects

import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Meta
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Plan (

	@Id
	var dbId: Long,

	var identifier: String?,

	var contentType: String?,

	var slots: List<Slot>?,

	var attributes: List<Attribute>?,

	var content: Content?,

	var meta: Meta?
) {
	/**
	 * Builds an empty Plan with every field null and dbId 0; ObjectBox treats an id of 0 as an
	 * object not yet stored and assigns one on put.
	 */
	constructor() : this(
			dbId = 0,
			identifier = null,
			contentType = null,
			slots = null,
			attributes = null,
			content = null,
			meta = null)
}
