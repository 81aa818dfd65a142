/*
 * Fetches a plan by id over the network and, only on Success, fills each slot entry's dataModel
 * and variant models the same way GetPlanUseCase does for stored plans. Non-Success results are
 * returned untouched. All detail fetches are children of the Dispatchers.IO block, so the method
 * returns only after they complete. The returned Result holds the same Plan instance that was
 * filled in.
 */
package app.domain.planner

import app.common.ContentType
import app.planner.remote.AppDispatchers
import app.planner.remote.RemotePlanDetailFetcher
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.RestDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.http.safecall.Result
import utils.http.safecall.Result.Success
import utils.http.safecall.safeApiCall

class GetRemotePlanUseCase {

    suspend fun getRemotePlan(id: String): Result<Plan?> {
        val result =  withContext(AppDispatchers.dispatcher) {
            safeApiCall<Plan?>(RemotePlanDetailFetcher(id))
        }
        if (result is Success) {
            withContext(Dispatchers.IO) {
                // The type comes from the fetched plan's slug; if nothing matches, every detail
                // lookup yields null.
                val type = ContentType.values().find { it.slug == result.data?.contentType }
                result.data?.slots?.forEach { slot ->
                    slot.entries?.forEach { entry ->
                        // the all-zero UUID marks a rest day
                        if (entry.uuid == "00000000-0000-0000-0000-000000000000") {
                            entry.dataModel = RestDay(identifier = entry.uuid)
                        } else {
                            launch {
                                // Runs concurrently with the other entries; a null result keeps
                                // the previous dataModel.
                                GetPlanUseCase.getDataModel(entry.uuid, type)
                                    ?.let { entry.dataModel = it }
                            }
                        }
                        if (!entry.variants.isNullOrEmpty()) {
                            // The list is replaced with an empty one before the variant fetches
                            // append to it.
                            entry.variantDataModels = arrayListOf()
                            entry.variants?.forEach { uuid ->
                                launch {
                                    GetPlanUseCase.getDataModel(uuid, type)
                                        ?.let { synchronized(entry) { entry.variantDataModels?.add(it) } }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
