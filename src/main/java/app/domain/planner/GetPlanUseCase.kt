/*
 * Loads the first locally stored Plan whose contentType equals the given type's slug and returns
 * it wrapped in Success. When injectDataModels is set, it also fills each slot entry's dataModel
 * and variantDataModels with fetched detail objects. Each fetch is launched as a child of the
 * Dispatchers.IO withContext block, so getPlan returns only after every fetch finishes. The
 * companion's getDataModel chooses the fetcher by ContentType, and GetRemotePlanUseCase reuses it.
 */
package app.domain.planner

import app.common.ContentType
import app.recipe.remote.RecipeDataSource
import app.recipe.remote.RecipeDetailFetcher
import app.workout.remote.getWorkoutDetail
import app.workout.remote.WorkoutApiHolder
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.Plan_
import com.fennelia.pam.data.planner.objects.RestDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.http.safecall.Result
import utils.http.safecall.Result.Success
import utils.http.safecall.safeApiCall

class GetPlanUseCase {

    suspend fun getPlan(contentType: ContentType, injectDataModels: Boolean): Result<Plan?> {
        // If startupHelper or planBox is null, or no row matches, plan is null and the result is
        // still Success(null).
        val plan = PamApplication.startupHelper?.run {
            planBox?.query()?.run {
                equal(Plan_.contentType, contentType.slug)
                build().findFirst()
            }
        }
        val result = Success(plan)
        if (result is Success && injectDataModels) {
            withContext(Dispatchers.IO) {
                // The type comes from the stored plan's own slug; if no ContentType matches, type
                // is null and every getDataModel call returns null, leaving entries unfilled.
                val type = ContentType.values().find { it.slug == plan?.contentType }
                plan?.slots?.forEach { slot ->
                    slot.entries?.forEach { entry ->
                        // the all-zero UUID marks a rest day
                        if (entry.uuid == "00000000-0000-0000-0000-000000000000") {
                            entry.dataModel = RestDay(identifier = entry.uuid)
                        } else {
                            // Entry fetches run concurrently; a failed fetch yields null, which
                            // leaves the entry's existing dataModel in place.
                            launch {
                                getDataModel(entry.uuid, type)?.let { entry.dataModel = it }
                            }
                        }
                        if (!entry.variants.isNullOrEmpty()) {
                            // The list is replaced before the launches start, so each call appends
                            // to a fresh list; items arrive in completion order, not in the order
                            // of variants.
                            entry.variantDataModels = arrayListOf()
                            entry.variants?.forEach { uuid ->
                                launch {
                                    getDataModel(uuid, type)?.let {
                                        // Several launched fetches can finish at once on IO
                                        // threads and append to the same list, so adds are
                                        // serialized on the entry.
                                        synchronized(entry) { entry.variantDataModels?.add(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Null id or type returns null without any request, and BLOG always returns null.
         */
        suspend fun getDataModel(id: String?, contentType: ContentType?): Any? {
            if (id == null || contentType == null) return null
            return when(contentType) {
                ContentType.BLOG -> null
                ContentType.RECIPE -> {
                    withContext(RecipeDataSource.dispatcher) {
                        safeApiCall(RecipeDetailFetcher(id))
                    }.let {
                        // Any non-Success outcome from the recipe call becomes null, so callers
                        // never see the error.
                        if (it is Success) it.data else null
                    }
                }

                ContentType.WORKOUT -> {
                    withContext(WorkoutApiHolder.dispatcher) {
                        safeApiCall { getWorkoutDetail(id) }
                    }.let {
                        if (it is Success) it.data else null
                    }
                }
            }
        }
    }
}
