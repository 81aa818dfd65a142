package app.planner.local

import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker_
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.Plan_
import app.common.ContentType
import utils.http.safecall.Result

object PlannerLocalDataSource {
    /**
     * Delete the persisted plan/tracker for the supplied [type].
     */
    suspend fun clearPlan(type: ContentType): Result<Unit> {
        // Only the first matching tracker and plan are removed; duplicates for the same type stay.
        PamApplication.boxStore?.currentPlanTrackerBox?.query()
            ?.equal(CurrentPlanTracker_.contentType, type.slug)
            ?.build()
            ?.findFirst()
            ?.also { PamApplication.boxStore?.currentPlanTrackerBox?.remove(it) }

        PamApplication.boxStore?.planBox?.query()
            ?.equal(Plan_.contentType, type.slug)
            ?.build()
            ?.findFirst()
            ?.also { PamApplication.boxStore?.planBox?.remove(it) }

        // Reports success even when no box store exists and nothing was deleted.
        return Result.Success(Unit)
    }

    /**
     * Replace the active plan for the supplied [type] with the given [plan]:
     *  - Clear out any prior tracker / plan for the same type.
     *  - Update (or create) the corresponding [CurrentPlanTracker] row.
     *  - Persist the new [plan].
     */
    suspend fun replacePlan(plan: Plan, type: ContentType): Result<Unit> {
        clearPlan(type)

        // This lookup runs after clearPlan removed the matching tracker, so it normally finds
        // nothing and a fresh tracker is built.
        val tracker = PamApplication.boxStore?.currentPlanTrackerBox?.query()
            ?.equal(CurrentPlanTracker_.contentType, type.slug)
            ?.build()
            ?.findFirst()
            ?: CurrentPlanTracker(0L, null, null, 0L)
        tracker.apply {
            identifier = plan.identifier
            contentType = type.slug
            timestamp = System.currentTimeMillis()
        }
        // Tracker and plan are written in separate puts, so a failure between them leaves a
        // tracker without its plan.
        PamApplication.boxStore?.currentPlanTrackerBox?.put(tracker)

        PamApplication.boxStore?.planBox?.put(plan)
        return Result.Success(Unit)
    }
}
