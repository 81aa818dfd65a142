/*
 * Tests the workout planner page (page 1 of My Plan) and the plan detail screen under Robolectric,
 * against the test server. Planner wraps the activity and fragment and reads the page through
 * PlannerViewModel's adapters: slotItems for day groups and their entries, teaserItems for plan
 * teasers; its tap method clicks and then settles the looper. Tests store entries with
 * UpdatePlanDaysUseCase or PlannerLocalDataSource before planner() opens the page, and storedDays
 * reads storage back for comparison. openDetail turns a teaser tap into a PlannerDetailActivity
 * built from the recorded intent, since Robolectric records started activities instead of
 * launching them.
 */
package app.myplan.planner

import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.test.platform.app.InstrumentationRegistry
import app.common.ContentType
import app.databinding.PlannerBindingBase
import app.domain.planner.GetPlanUseCase
import app.domain.planner.GetRemotePlanUseCase
import app.domain.planner.UpdatePlanDaysUseCase
import app.planner.detail.PlannerDetailFragment
import app.planner.group.AddToWorkoutPlanDialog
import app.planner.local.PlannerLocalDataSource
import app.ui.home.ProgramStart
import com.fennelia.pam.AppStart
import com.fennelia.pam.R
import com.fennelia.pam.ui.common.MainActivity
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.myplan.PlannerDay.FRIDAY
import com.fennelia.pam.ui.myplan.PlannerDay.MONDAY
import com.fennelia.pam.ui.myplan.PlannerDay.SAVE_FOR_LATER
import com.fennelia.pam.ui.myplan.PlannerDay.TUESDAY
import com.fennelia.pam.ui.myplan.PlannerDay.WEDNESDAY
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailActivity
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel
import com.fennelia.pam.ui.workouts.detail.WorkoutDetailActivity
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import utils.http.safecall.Result

/** The workout planner (page 1 of My Plan) and the plan detail, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
class PlannerJobsTest {
    companion object {
        /**
         * FULL_BODY and STRETCH are used below as workout uuids, and BEGINNER_WEEK and STRONG_LEGS
         * as plan identifiers.
         */
        const val FULL_BODY = "33333333-0000-4000-8000-000000000001"
        const val STRETCH = "33333333-0000-4000-8000-000000000004"
        const val BEGINNER_WEEK = "44444444-0000-4000-8000-000000000002"
        const val STRONG_LEGS = "44444444-0000-4000-8000-000000000004"

        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private class Planner(val main: MainActivity, val fragment: PlannerFragment) {
        val vm get() = fragment.viewModel as PlannerViewModel
        /**
         * Reads the data binding from the fragment's current root view on each access; !! fails if
         * that view has no binding.
         */
        val binding get() = DataBindingUtil.getBinding<PlannerBindingBase>(fragment.requireView())!!
        fun days() = vm.slotItems.adapterItems.map { it.day }
        fun group(day: PlannerDay) = vm.slotItems.adapterItems.first { it.day == day }.binding!!
        /**
         * single() throws unless the day holds exactly one entry, so entry() suits only days with
         * one entry.
         */
        fun entry(day: PlannerDay) = vm.slotItems.adapterItems.first { it.day == day }.adapter.adapterItems.single().binding!!
        fun teaser(id: String) = vm.teaserItems.adapterItems.first { it.plan.identifier == id }.binding!!
        fun tap(view: View) {
            view.performClick()
            AppStart.settle(1000)
        }
    }

    /** Runs the main looper until the condition holds (the stand-in server answers on other threads). */
    private fun waitUntil(condition: () -> Boolean) {
        // Waits at most 20 seconds. After a timeout it returns without failing and leaves the next
        // assertion to report; the final settle(500) lets work that follows the condition finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) AppStart.settle(100)
        AppStart.settle(500)
    }

    /** Launches the program, opens My Plan and its workout page once its plan and teasers have loaded. */
    private fun planner(): Planner {
        val (myPlan, page) = AppStart.myPlanPage(1)
        val p = Planner(myPlan.requireActivity() as MainActivity, page as PlannerFragment)
        // A non-null hasPlan together with isRefreshing false marks the end of the first load.
        waitUntil { p.vm.hasPlan.value != null && p.vm.isRefreshing.value == false }
        return p
    }

    private fun plan(uuid: String, vararg days: PlannerDay) {
        runBlocking { UpdatePlanDaysUseCase().updatePlanDays(uuid, ContentType.WORKOUT, days.toList()) }
    }

    private fun storedDays(uuid: String): List<PlannerDay> {
        val plan = (runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data
        // Day numbers index PlannerDay.values(), and the result is sorted in declaration order; it
        // is empty when no workout plan is stored.
        return plan?.slots.orEmpty().filter { slot -> slot.entries.orEmpty().any { it.uuid == uuid } }.map { PlannerDay.values()[it.day!!] }.sorted()
    }

    /** Taps the plan's teaser on the planner and opens the detail screen the tap starts. */
    private fun openDetail(p: Planner, id: String): PlannerDetailFragment {
        // Teasers are hidden at first, and tapping the planner title shows them.
        if (p.vm.showTeasers.value != true) p.tap(p.binding.plannerTitle)
        p.tap(p.teaser(id).itemPlannerPlanTeaserLayout)
        val intent = shadowOf(p.main).nextStartedActivity
        // The detail activity is built by hand from the recorded intent, so it receives the
        // teaser's extras.
        val detail = Robolectric.buildActivity(PlannerDetailActivity::class.java, intent).setup().get()
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.activity_generic_fragment_container) as PlannerDetailFragment
        waitUntil { (fragment.viewModel as PlannerDetailViewModel).plan.value != null }
        return fragment
    }

    @Test
    fun restDaysAreShownBetweenTheStoredDays() {
        plan(FULL_BODY, MONDAY, WEDNESDAY)
        // REST_DAY_UUID on Tuesday makes it a rest day between the two workout days.
        plan(REST_DAY_UUID, TUESDAY)
        val p = planner()
        assertEquals(listOf(MONDAY, TUESDAY, WEDNESDAY), p.days())
        assertEquals(View.VISIBLE, p.group(TUESDAY).groupFooter.constraintLayout.visibility)
        // A rest-day group shows its footer and hides its entry list, while a workout day hides
        // the footer.
        assertEquals(View.GONE, p.group(TUESDAY).itemPlannerGroupRecyclerview.visibility)
        assertEquals(View.GONE, p.group(MONDAY).groupFooter.constraintLayout.visibility)
        assertEquals("10 Minute Full Body", p.entry(WEDNESDAY).itemPlannerContentTitle.text.toString())
    }

    @Test
    fun teasersHighlightTheCurrentPlanAndLockPremiumPlans() {
        // Fetching BEGINNER_WEEK from the server and storing it makes it the current plan, so its
        // teaser shows the current icon.
        val remote = (runBlocking { GetRemotePlanUseCase().getRemotePlan(BEGINNER_WEEK) } as Result.Success).data!!
        runBlocking { PlannerLocalDataSource.replacePlan(remote, ContentType.WORKOUT) }
        val p = planner()
        p.tap(p.binding.plannerTitle)
        assertEquals(View.VISIBLE, p.teaser(BEGINNER_WEEK).itemPlannerPlanTeaserCurrentIcon.visibility)
        assertEquals(View.INVISIBLE, p.teaser(BEGINNER_WEEK).itemPlannerPlanTeaserLocked.visibility)
        assertEquals(View.INVISIBLE, p.teaser(STRONG_LEGS).itemPlannerPlanTeaserCurrentIcon.visibility)
        assertEquals(View.VISIBLE, p.teaser(STRONG_LEGS).itemPlannerPlanTeaserLocked.visibility)
    }

    @Test
    fun tappingAnEntryPlaysItsWorkout() {
        plan(FULL_BODY, MONDAY)
        val p = planner()
        // Registers an installed package under that name in the shadow package manager before the
        // entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.youtube"
            versionName = "16.1"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.youtube" }
        })
        p.tap(p.entry(MONDAY).itemPlannerContentLayout)
        val intent = shadowOf(p.main).nextStartedActivity
        assertEquals(WorkoutDetailActivity::class.java.name, intent.component!!.className)
        // content_id carries the workout's video id, not its uuid.
        assertEquals("stub-video-full-body", intent.getStringExtra("content_id"))
    }

    @Test
    fun editModeAddsAnEntryToMoreDays() {
        plan(FULL_BODY, MONDAY)
        val p = planner()
        // sortingOnly toggles edit mode, which lists every PlannerDay except the first value.
        p.tap(p.binding.sortingOnly)
        assertEquals(PlannerDay.values().drop(1), p.days())
        assertEquals(View.VISIBLE, p.entry(MONDAY).itemPlannerContentAdd.visibility)
        p.tap(p.entry(MONDAY).itemPlannerContentAdd)
        val dialog = p.fragment.childFragmentManager.findFragmentByTag("AddToWorkoutPlanDialog") as AddToWorkoutPlanDialog
        // The workout dialog reuses the meal dialog's view ids; checking Friday adds it to the
        // stored Monday.
        dialog.requireView().findViewById<CheckBox>(R.id.dialog_add_to_meal_friday_checkbox).performClick()
        p.tap(dialog.requireView().findViewById(R.id.dialog_add_to_meal_update_planner_button))
        assertEquals(listOf(MONDAY, FRIDAY), storedDays(FULL_BODY))
        assertEquals("10 Minute Full Body", p.entry(FRIDAY).itemPlannerContentTitle.text.toString())
    }

    @Test
    fun editModeRemovesAnEntryAndAddsAndRemovesRestDays() {
        plan(FULL_BODY, MONDAY, FRIDAY)
        plan(REST_DAY_UUID, TUESDAY)
        val p = planner()
        p.tap(p.binding.sortingOnly)
        assertEquals(View.VISIBLE, p.entry(MONDAY).itemPlannerContentIcon.visibility)
        assertEquals(View.VISIBLE, p.group(TUESDAY).groupFooter.imageView.visibility)
        // The remove icon drops only Monday, and Monday's header stays visible in edit mode.
        p.tap(p.entry(MONDAY).itemPlannerContentIcon)
        assertEquals(listOf(FRIDAY), storedDays(FULL_BODY))
        assertEquals(View.VISIBLE, p.group(MONDAY).groupHeader.root.visibility)
        // The Tuesday footer icon removes that rest day, and tapping Wednesday's header adds one,
        // leaving rest only on Wednesday.
        p.tap(p.group(TUESDAY).groupFooter.imageView)
        p.tap(p.group(WEDNESDAY).groupHeader.root)
        assertEquals(listOf(WEDNESDAY), storedDays(REST_DAY_UUID))
        assertEquals(View.VISIBLE, p.group(WEDNESDAY).groupFooter.constraintLayout.visibility)
        // Leaving edit mode shows only days with entries: Wednesday's rest and Friday's workout.
        p.tap(p.binding.sortingOnly)
        assertEquals(listOf(WEDNESDAY, FRIDAY), p.days())
    }

    @Test
    fun resetEmptiesThePlanAfterTheConfirmDialog() {
        plan(FULL_BODY, MONDAY)
        val p = planner()
        // Tapping the subtitle asks for confirmation; after the positive button, no workout plan
        // is stored, no days are listed and the view under mboundView8 shows.
        p.tap(p.binding.plannerSubtitle)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle(1000)
        assertNull((runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data)
        assertEquals(emptyList<PlannerDay>(), p.days())
        assertEquals(View.VISIBLE, p.binding.mboundView8.root.visibility)
    }

    @Test
    fun theDetailShowsThePlansHeaderAttributesDescriptionAndDays() {
        val detail = openDetail(planner(), BEGINNER_WEEK)
        val shown = ProgramStart.shownTexts(detail.requireView())
        for (text in listOf("Beginner Week", "Three short sessions", "Duration: 3 workouts a week", "Easy workouts with rest days in between.")) {
            // The text is the failure message, so a missing line is named.
            assertTrue(text, text in shown)
        }
        @Suppress("UNCHECKED_CAST")
        val days = (detail.binding.contentLayout.planRecyclerView.adapter as FastItemAdapter<PlannerGroupItem>).adapterItems.map { it.day }
        assertEquals(listOf(SAVE_FOR_LATER, MONDAY, TUESDAY, PlannerDay.THURSDAY), days)
        // A free plan keeps the premium overlay hidden.
        assertTrue(detail.binding.premiumLayout.root.visibility != View.VISIBLE)
    }

    @Test
    fun aPremiumPlanShowsThePremiumOverlayToAnUnpaidUser() {
        val detail = openDetail(planner(), STRONG_LEGS)
        // For a locked plan, the overlay shows and the add button is hidden.
        assertEquals(View.VISIBLE, detail.binding.premiumLayout.root.visibility)
        assertEquals(View.INVISIBLE, detail.binding.contentLayout.addButton.visibility)
    }

    @Test
    fun settingAPlanWithASwappedVariantReplacesTheStoredPlanAndThePlannerShowsIt() {
        // The Sunday entry has to disappear once the detail's plan replaces the stored one.
        plan(FULL_BODY, PlannerDay.SUNDAY)
        val p = planner()
        val detail = openDetail(p, BEGINNER_WEEK)
        val groups = detail.binding.contentLayout.planRecyclerView
        @Suppress("UNCHECKED_CAST")
        val first = (groups.adapter as FastItemAdapter<PlannerGroupItem>).adapterItems.first()
        val entry = first.adapter.adapterItems.single().binding!!
        assertEquals(View.VISIBLE, entry.itemPlannerContentSwapPlan.visibility)
        // The swap control changes the first group's entry to its variant, Morning Stretch.
        entry.itemPlannerContentSwapPlan.performClick()
        assertEquals("Morning Stretch", entry.itemPlannerContentTitle.text.toString())
        detail.binding.contentLayout.addButton.performClick()
        AppStart.settle(500)
        // The add button asks for confirmation first; the positive button stores the plan and
        // finishes the detail activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { detail.requireActivity().isFinishing }
        assertTrue(detail.requireActivity().isFinishing)
        // The swapped variant is stored on the plan's days, and FULL_BODY is gone entirely, Sunday
        // included.
        assertEquals(listOf(SAVE_FOR_LATER, PlannerDay.THURSDAY), storedDays(STRETCH))
        assertEquals(emptyList<PlannerDay>(), storedDays(FULL_BODY))

        // Back on the planner: it reloads the stored plan when it starts again.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pausing, stopping, starting and resuming the main activity runs the planner's reload on
        // start.
        instrumentation.callActivityOnPause(p.main)
        instrumentation.callActivityOnStop(p.main)
        instrumentation.callActivityOnStart(p.main)
        instrumentation.callActivityOnResume(p.main)
        waitUntil { p.vm.isRefreshing.value == false && p.days().isNotEmpty() }
        // The reloaded planner shows the new plan's days, with the swapped variant as the first
        // entry.
        assertEquals(listOf(SAVE_FOR_LATER, MONDAY, TUESDAY, PlannerDay.THURSDAY), p.days())
        assertEquals("Morning Stretch", p.entry(SAVE_FOR_LATER).itemPlannerContentTitle.text.toString())
    }
}
