/*
 * A suspend function object that loads the full plan list through AppDispatchers.api.
 */
package app.planner.remote

import com.fennelia.pam.data.planner.objects.PlansListResponse

class RemotePlansListFetcher : suspend () -> PlansListResponse {
    override suspend operator fun invoke(): PlansListResponse = AppDispatchers.api.listPlans()
}
