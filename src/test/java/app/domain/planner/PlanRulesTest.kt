/*
 * Covers the workout plan's storage rules through the planner use cases, using small helpers.
 * update plans a uuid on the given days, stored reads the plan of one content type (null when
 * there is none), and entries lists one day's uuids in stored order. The checks compare whole
 * lists, so both the presence and the order of entries matter. The suspending calls run under
 * runBlocking.
 */
package app.domain.planner

import app.common.ContentType
import app.planner.local.PlannerLocalDataSource
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.planner.objects.Entry
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.Slot
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.myplan.PlannerDay.FRIDAY
import com.fennelia.pam.ui.myplan.PlannerDay.MONDAY
import com.fennelia.pam.ui.myplan.PlannerDay.TUESDAY
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.http.safecall.Result

/** The planner's storage rules that PlanDaysStoreTest leaves out: rest days, removal, replacing and clearing a plan. */
@RunWith(RobolectricTestRunner::class)
class PlanRulesTest {
    /**
     * Used as the rest-day entry in these tests.
     */
    private val rest = "00000000-0000-0000-0000-000000000000"
    private val workout = ContentType.WORKOUT

    /**
     * Passes only three arguments, so the fourth parameter takes its default.
     */
    private fun update(uuid: String, vararg days: PlannerDay) = runBlocking { UpdatePlanDaysUseCase().updatePlanDays(uuid, workout, days.toList()) }

    /**
     * The cast assumes Success; data is null when nothing is stored for that type.
     */
    private fun stored(type: ContentType = workout): Plan? = (runBlocking { GetPlanUseCase().getPlan(type, false) } as Result.Success).data

    /**
     * first throws if the plan has no slot for that day, and the !! operators assume a stored plan
     * with non-null lists.
     */
    private fun entries(day: PlannerDay) = stored()!!.slots!!.first { it.day == day.ordinal }.entries!!.map { it.uuid }

    @Test
    fun aWorkoutTakesARestDaysPlaceButARestDayLeavesTheWorkouts() {
        // Rest goes on Monday and Tuesday, then w1 on Monday. w1 replaces the rest entry on Monday
        // only, and Tuesday keeps its rest.
        update(rest, MONDAY, TUESDAY)
        update("w1", MONDAY)
        assertEquals(listOf("w1"), entries(MONDAY))
        assertEquals(listOf(rest), entries(TUESDAY))
        update(rest, MONDAY, TUESDAY)
        // Planning rest on Monday again leaves w1 in place and appends rest after it, giving [w1,
        // rest].
        assertEquals(listOf("w1", rest), entries(MONDAY))
    }

    @Test
    fun removingTouchesOnlyTheGivenDayAndNeedsNoStoredPlan() {
        // Removing from a store with no workout plan does not create one.
        runBlocking { RemoveEntryUseCase().removeEntry("w1", workout, MONDAY) }
        assertEquals(null, stored())
        update("w1", MONDAY, FRIDAY)
        // w1 is not on Tuesday, so this call changes nothing.
        runBlocking { RemoveEntryUseCase().removeEntry("w1", workout, TUESDAY) }
        assertEquals(listOf("w1"), entries(MONDAY))
        runBlocking { RemoveEntryUseCase().removeEntry("w1", workout, MONDAY) }
        // Monday's slot remains but is now empty, while Friday keeps w1.
        assertEquals(emptyList<String>(), entries(MONDAY))
        assertEquals(listOf("w1"), entries(FRIDAY))
        // A second removal from Monday is a no-op and leaves Friday alone.
        runBlocking { RemoveEntryUseCase().removeEntry("w1", workout, MONDAY) }
        assertEquals(listOf("w1"), entries(FRIDAY))
    }

    /**
     * Builds a plan shaped like one from the server: a single Monday slot holding one entry with
     * the given uuid.
     */
    private fun serverPlan(identifier: String, uuid: String) =
        Plan(0L, identifier, workout.slug, listOf(Slot(MONDAY.ordinal, listOf(Entry(uuid, listOf(), 0, null, null)))), null, null, null)

    @Test
    fun replacingKeepsOnePlanAndTrackerOfTheTypeAndClearingRemovesThem() {
        runBlocking { UpdatePlanDaysUseCase().updatePlanDays("r1", ContentType.RECIPE, listOf(MONDAY)) }
        update("w1", FRIDAY)
        runBlocking { PlannerLocalDataSource.replacePlan(serverPlan("plan-a", "w2"), workout) }
        runBlocking { PlannerLocalDataSource.replacePlan(serverPlan("plan-b", "w3"), workout) }
        val box = PamApplication.startupHelper!!
        // Filtered by slug because the recipe plan r1 lives in the same box; two replacements
        // leave one workout plan, plan-b.
        assertEquals(listOf("plan-b"), box.planBox.all.filter { it.contentType == workout.slug }.map { it.identifier })
        assertEquals(listOf("plan-b"), box.currentPlanTrackerBox.all.map { it.identifier })
        // The replacement drops w1 from Friday entirely, so only plan-b's Monday slot remains.
        assertEquals(listOf(MONDAY.ordinal), stored()!!.slots!!.map { it.day })
        assertEquals(listOf("w3"), entries(MONDAY))

        // Clearing removes the workout plan and every tracker, yet the recipe plan with r1 stays.
        runBlocking { PlannerLocalDataSource.clearPlan(workout) }
        assertEquals(null, stored())
        assertEquals(0, box.currentPlanTrackerBox.all.size)
        assertEquals(listOf("r1"), stored(ContentType.RECIPE)!!.slots!!.flatMap { it.entries!! }.map { it.uuid })
    }
}
