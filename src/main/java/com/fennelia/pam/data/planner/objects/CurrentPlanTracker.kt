/*
 * An ObjectBox entity that persists an identifier and content type with a nullable timestamp.
 */
package com.fennelia.pam.data.planner.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class CurrentPlanTracker (

	@Id
	var dbId: Long,

	var identifier: String?,

	var contentType: String?,

	var timestamp: Long?
)
