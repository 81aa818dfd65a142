/*
 * Wraps a nullable list of plan slots, so null and empty are distinct states.
 */
package com.fennelia.pam.data.appconfig.objects

data class PamPlan_1_0_x(var slots: List<PamPlanSlot_1_0_x>?)
