/*
 * Pairs a planner day with a list of identifier strings; neither is nullable.
 */
package com.fennelia.pam.data.appconfig.objects

import com.fennelia.pam.ui.myplan.PlannerDay

data class PamPlanSlot_1_0_x(
    var day: PlannerDay,
    var identifiers: List<String>
)
