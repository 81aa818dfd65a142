/*
 * Robolectric tests that drive the Workouts tab from a full launch through AppStart. They check
 * the served list, the filter and sort dialogs, and how UtilityFunctions.openVideo chooses by the
 * installed YouTube version. They also cover a row tap into WorkoutDetailActivity's player, and
 * the add-to-workout-plan dialog, whose saved days are read back through GetPlanUseCase.
 * installYouTube registers a package with a chosen versionName in Robolectric's package manager to
 * steer openVideo. Waits use AppStart.settle so network results reach the main thread.
 */
package app.ui.workouts

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.ContentType
import app.common.UtilityFunctions
import app.databinding.ItemWorkoutsBinding
import app.databinding.WorkoutsBinding
import app.domain.planner.GetPlanUseCase
import app.planner.group.AddToWorkoutPlanDialog
import app.planner.dialog.PlannerUtils
import com.fennelia.pam.AppStart
import com.fennelia.pam.R
import com.fennelia.pam.ui.common.MainActivity
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.workouts.detail.WorkoutDetailActivity
import com.google.android.youtube.player.YouTubePlayerFragment
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.http.safecall.Result

/** The Workouts tab's jobs, each from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WorkoutsJobsTest {
    companion object {
        /**
         * The workout expected to be titled "10 Minute Full Body", with video id
         * "stub-video-full-body".
         */
        const val FULL_BODY = "33333333-0000-4000-8000-000000000001"

        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Also returns the MainActivity, since the video test reads started intents from it. The
     * fragment is not cast; binding() reaches it through its view's data binding.
     */
    private fun workoutsTab(): Pair<MainActivity, Fragment> {
        val main = AppStart.launch().main
        main.findViewById<View>(R.id.bottom_nav_action_workouts)!!.performClick()
        AppStart.settle(1500)
        return main to main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!
    }

    private fun binding(f: Fragment): WorkoutsBinding = DataBindingUtil.getBinding(f.requireView())!!

    @Suppress("UNCHECKED_CAST")
    private fun items(f: Fragment) = (binding(f).list.adapter as FastItemAdapter<WorkoutItem>).adapterItems

    @Suppress("UNCHECKED_CAST")
    private fun row(f: Fragment, id: String): ItemWorkoutsBinding {
        // As in the recipes test: -1 for an unknown id makes the cast fail. The exact 1080×4000 px
        // layout makes Robolectric create holders for the visible rows.
        val position = items(f).indexOfFirst { it.workout.identifier == id }
        val list = binding(f).list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<ItemWorkoutsBinding>).binding
    }

    /**
     * The video test calls this twice for the same package and expects the later versionName to be
     * the one openVideo sees.
     */
    private fun installYouTube(versionName: String) {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.youtube"
            this.versionName = versionName
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.youtube" }
        })
    }

    @Test
    fun workoutListShowsTheServersWorkouts() {
        val (_, f) = workoutsTab()
        // PamServer serves four workouts.
        assertEquals(4, items(f).size)
        assertEquals("10 Minute Full Body", row(f, FULL_BODY).label.text.toString())
    }

    @Test
    fun filterAndSortReloadTheListAsAsked() {
        val (_, f) = workoutsTab()
        // Here retryButton opens the dialog tagged "FilterDialog".
        binding(f).retryButton.performClick()
        AppStart.settle(1000)
        val filter = f.childFragmentManager.findFragmentByTag("FilterDialog") as DialogFragment
        val groups = filter.requireView().findViewById<RecyclerView>(R.id.items_filter_group_recycler_view)!!
        val focus = groups.getChildAt(0).findViewById<RecyclerView>(R.id.item_filter_group_recycler_view)!!
        // The second option of the first filter group; applying it must leave only "Abs Burner". A
        // workout without content maps to null and fails the comparison.
        focus.getChildAt(1).performClick()
        filter.requireView().findViewById<View>(R.id.apply_filter_button)!!.performClick()
        AppStart.settle(1000)
        assertEquals(listOf("Abs Burner"), items(f).map { it.workout.content?.headline })

        binding(f).actionButton.performClick()
        AppStart.settle(500)
        val sort = f.childFragmentManager.findFragmentByTag("SortDialog") as DialogFragment
        val options = sort.requireView().findViewById<RadioGroup>(R.id.dialog_sort_radio_group)!!
        (options.getChildAt(2) as RadioButton).performClick()
        AppStart.settle(1000)
        assertEquals("A to Z", binding(f).actionButton.text.toString())
    }

    @Test
    fun newEnoughYouTubeAppPlaysInThePlayerElseTheBrowserOpens() {
        val main = AppStart.launch().main
        // 4.3 counts as new enough: openVideo starts WorkoutDetailActivity.
        installYouTube("4.3")
        UtilityFunctions.openVideo(main, "vid")
        assertEquals(WorkoutDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // 4.2 does not: openVideo sends ACTION_VIEW with the watch URL built from the id "vid".
        installYouTube("4.2")
        UtilityFunctions.openVideo(main, "vid")
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.youtube.com/watch?v=vid", browser.dataString)
    }

    @Test
    fun rowTapPlaysTheWorkoutsVideo() {
        val (main, f) = workoutsTab()
        // A version well above the 4.3 accepted in the test above, so the tap leads to the in-app
        // player.
        installYouTube("16.1")
        row(f, FULL_BODY).root.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java, intent).setup().get()
        AppStart.settle(300)
        // The player sits in the framework fragment manager, which is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val player = detail.fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerFragment
        assertEquals("stub-video-full-body", player.videoId)
    }

    @Test
    fun planDaysAreStoredAndReadBackWhenTheDialogReopens() {
        val (_, f) = workoutsTab()
        // Each call taps the row's startIcon and returns the dialog found by its tag.
        fun openDialog(): DialogFragment {
            row(f, FULL_BODY).startIcon.performClick()
            AppStart.settle(500)
            return f.childFragmentManager.findFragmentByTag("AddToWorkoutPlanDialog") as DialogFragment
        }
        val dialog = openDialog()
        // Checkboxes are set directly with isChecked rather than clicked.
        dialog.requireView().findViewById<CheckBox>(R.id.dialog_add_to_meal_monday_checkbox)!!.isChecked = true
        dialog.requireView().findViewById<CheckBox>(R.id.dialog_add_to_meal_friday_checkbox)!!.isChecked = true
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_update_planner_button)!!.performClick()
        AppStart.settle(500)
        // Once saved, the dialog has been dismissed.
        assertFalse(dialog.isAdded)

        // runBlocking waits for the suspend call. The cast fails if the read returns anything
        // other than Result.Success.
        val plan = (runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data!!
        // PlannerDay.values() keeps enum order, so exactly Monday and Friday, in that order, must
        // hold the workout.
        assertEquals(listOf(PlannerDay.MONDAY, PlannerDay.FRIDAY), PlannerDay.values().filter { PlannerUtils.containsEntry(plan, FULL_BODY, it) })

        // Reopened, the dialog must show the stored days checked and the others unchecked.
        val again = openDialog().requireView()
        assertTrue(again.findViewById<CheckBox>(R.id.dialog_add_to_meal_monday_checkbox)!!.isChecked)
        assertTrue(again.findViewById<CheckBox>(R.id.dialog_add_to_meal_friday_checkbox)!!.isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.dialog_add_to_meal_tuesday_checkbox)!!.isChecked)
    }

    @Test
    fun aPlanDialogRecreatedBySystemStillSavesItsWorkout() {
        // The workout is passed only as FULL_BODY to newInstance. After the host is recreated, the
        // restored dialog must still save it for Monday.
        val dialog = AppStart.recreated<DialogFragment>(AddToWorkoutPlanDialog.newInstance(FULL_BODY, null), "AddToWorkoutPlanDialog")
        dialog.requireView().findViewById<CheckBox>(R.id.dialog_add_to_meal_monday_checkbox)!!.isChecked = true
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_update_planner_button)!!.performClick()
        AppStart.settle(500)
        val plan = (runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data!!
        assertTrue(PlannerUtils.containsEntry(plan, FULL_BODY, PlannerDay.MONDAY))
    }
}
