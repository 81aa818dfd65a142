/*
 * Holds a plan as a nullable list of slots, each pairing a day with identifiers.
 */
package com.fennelia.pam.data.appconfig.objects

data class PamPlan(
    var slots: List<PamPlanSlot>?
)
