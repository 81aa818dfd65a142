/*
 * Pairs one PlannerDay with a non-null list of identifier strings inside a plan.
 */
package com.fennelia.pam.data.appconfig.objects

import com.fennelia.pam.ui.myplan.PlannerDay

data class PamPlanSlot(
    var day: PlannerDay,
    var identifiers: List<String>
)
