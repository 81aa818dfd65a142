/*
 * A suspend function object that loads one plan by id through AppDispatchers.api.
 */
package app.planner.remote

import com.fennelia.pam.data.planner.objects.Plan

class RemotePlanDetailFetcher(private val planId: String) : suspend () -> Plan {
    override suspend operator fun invoke(): Plan = AppDispatchers.api.getPlan(planId)
}
