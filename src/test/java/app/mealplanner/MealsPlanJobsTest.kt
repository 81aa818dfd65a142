/*
 * Drives the meals page of My Plan (page 0 of AppStart.myPlanPage) under Robolectric, against the
 * test server started once per class. Recipes are fetched by id RECIPE + n from RecipeRepository
 * and stored with RecipeLocalDataSource.savePlan. stored reads mealPlanBox back as recipe number
 * to days, and shown reads the page's section adapters as day to recipe numbers, so each test
 * compares storage with what the page lists. Taps are followed by AppStart.settle so queued work
 * finishes, and several tests open the page a second time to check the reloaded state.
 */
package app.mealplanner

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.recipe.local.RecipeLocalDataSource
import app.recipe.repository.RecipeRepository
import com.fennelia.pam.AppStart
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.myplan.PlannerDay.FRIDAY
import com.fennelia.pam.ui.myplan.PlannerDay.MONDAY
import com.fennelia.pam.ui.myplan.PlannerDay.SAVE_FOR_LATER
import com.fennelia.pam.ui.myplan.PlannerDay.SUNDAY
import com.fennelia.pam.ui.myplan.PlannerDay.THURSDAY
import com.fennelia.pam.ui.myplan.PlannerDay.TUESDAY
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import utils.http.safecall.Result

/** The meals plan page of My Plan, from the program's start with stored data and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MealsPlanJobsTest {
    companion object {
        /**
         * Appending a single digit n forms a full id, and removePrefix(RECIPE).toInt() turns a
         * stored id back into n.
         */
        const val RECIPE = "11111111-0000-4000-8000-00000000000"

        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Launches the program, opens My Plan and its meals page (page 0). */
    private fun mealsPage() = AppStart.myPlanPage(0).second as MealsPlanFragment

    /** Stores recipe n of the stand-in server's data on the given days, as the add-to-plan dialog does. */
    private fun plan(n: Int, vararg days: PlannerDay) {
        // The cast and !! make the test fail at once if the server has no recipe n.
        val recipe = (runBlocking { RecipeRepository.getRecipe(RECIPE + n) } as Result.Success).data!!
        // Saving here goes straight to local storage, before the page is opened.
        RecipeLocalDataSource.savePlan(recipe, days.toList())
    }

    /** Stored plans: recipe number to its days. */
    private fun stored() = PamApplication.startupHelper!!.mealPlanBox.all.associate { it.recipeId.removePrefix(RECIPE).toInt() to it.plannedDays }

    /** What the page shows: day to the recipe numbers in its row. */
    private fun shown(page: MealsPlanFragment) = (page.viewModel as MealsPlanViewModel).sections.adapterItems
        .associate { section -> section.plannerDay to section.adapter.adapterItems.map { it.mealPlan.recipeId.removePrefix(RECIPE).toInt() } }

    /**
     * Both first calls throw if that day's section or that recipe's row is missing, which turns a
     * missing row into a failure.
     */
    private fun row(page: MealsPlanFragment, day: PlannerDay, n: Int) = (page.viewModel as MealsPlanViewModel).sections.adapterItems
        .first { it.plannerDay == day }.adapter.adapterItems.first { it.mealPlan.recipeId == RECIPE + n }.binding

    @Test
    fun aPlannedRecipeOpensItsDetail() {
        plan(3, TUESDAY)
        val page = mealsPage()
        // Clicking the row's content starts RecipeDetailActivity with the full recipe id as
        // content_id.
        row(page, TUESDAY, 3).itemPlannerContentLayout.performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity returns the recorded intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(RECIPE + 3, intent.getStringExtra("content_id"))
    }

    @Test
    fun aRecipesDaysChangeInTheDialogAndStayAfterReopen() {
        plan(1, MONDAY, FRIDAY)
        val page = mealsPage()
        // The carbs button switches the page into edit mode, where each row offers the add control
        // used next.
        page.binding.carbs.performClick()
        row(page, MONDAY, 1).itemPlannerContentAdd.performClick()
        AppStart.settle(300)
        val dialog = page.childFragmentManager.findFragmentByTag("AddToMealPlanDialog")!!.requireView()
        val box = { id: Int -> dialog.findViewById<CheckBox>(id) }
        // The dialog opens with the recipe's stored days, Monday and Friday, already checked.
        assertEquals(listOf(true, true), listOf(box(R.id.dialog_add_to_meal_monday_checkbox).isChecked, box(R.id.dialog_add_to_meal_friday_checkbox).isChecked))
        // Unchecking Monday and checking Sunday leads to the stored days [FRIDAY, SUNDAY].
        box(R.id.dialog_add_to_meal_monday_checkbox).performClick()
        box(R.id.dialog_add_to_meal_sunday_checkbox).performClick()
        dialog.findViewById<View>(R.id.dialog_add_to_meal_update_planner_button).performClick()
        AppStart.settle(500)
        assertEquals(mapOf(1 to listOf(FRIDAY, SUNDAY)), stored())
        assertEquals(mapOf(FRIDAY to listOf(1), SUNDAY to listOf(1)), shown(page))
        // A freshly opened page reads the plan from storage again and shows the same two days.
        assertEquals(mapOf(FRIDAY to listOf(1), SUNDAY to listOf(1)), shown(mealsPage()))
    }

    @Test
    fun editModeShowsTheRemoveIconsAndRemovesOneDayAtATime() {
        plan(1, MONDAY, FRIDAY)
        plan(2, MONDAY)
        val page = mealsPage()
        val b = page.binding
        // Outside edit mode the remove icon is INVISIBLE.
        assertEquals(View.INVISIBLE, row(page, MONDAY, 1).itemPlannerContentIcon.visibility)
        b.carbs.performClick()
        AppStart.settle(300)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row(page, MONDAY, 1).itemPlannerContentIcon.visibility, b.footer.visibility))

        // The remove icon drops only Monday from recipe 1, and recipe 2 keeps its Monday.
        row(page, MONDAY, 1).itemPlannerContentIcon.performClick()
        AppStart.settle(300)
        assertEquals(mapOf(1 to listOf(FRIDAY), 2 to listOf(MONDAY)), stored())
        // The Friday row was made while recipe 1 was still on Monday too; removing it drops the plan.
        row(page, FRIDAY, 1).itemPlannerContentIcon.performClick()
        // With both rows removed, storage is empty and the page has no sections left.
        row(page, MONDAY, 2).itemPlannerContentIcon.performClick()
        AppStart.settle(300)
        assertEquals(emptyMap<Int, List<PlannerDay>>(), stored())
        assertEquals(emptyMap<PlannerDay, List<Int>>(), shown(page))

        // The protein button leaves edit mode, so the title returns and the footer hides.
        b.protein.performClick()
        AppStart.settle(300)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.title.visibility, b.footer.visibility))
    }

    @Test
    fun removeAllClearsThePlanOnlyAfterTheConfirmDialog() {
        plan(1, MONDAY)
        plan(3, TUESDAY)
        val page = mealsPage()
        val b = page.binding
        b.carbs.performClick()
        // In edit mode the footer is the remove-all control, and it first asks for confirmation.
        b.footer.performClick()
        AppStart.settle(300)
        // The negative button cancels, and both recipes stay stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppStart.settle(300)
        assertEquals(setOf(1, 3), stored().keys)

        b.footer.performClick()
        AppStart.settle(300)
        // The positive button clears every plan; the summary shows and the planner list hides.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle(300)
        assertEquals(emptyMap<Int, List<PlannerDay>>(), stored())
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.summary.root.visibility, b.plannerRecyclerview.visibility))
        assertEquals(emptyMap<PlannerDay, List<Int>>(), shown(mealsPage()))
    }

    @Test
    fun pamsPlanIsOfferedWhenThePlanIsEmptyPreviewedAndCopied() {
        val page = mealsPage()
        val b = page.binding
        // With an empty plan, the summary and the divider are visible, and the divider opens the
        // copy-plan dialog.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.summary.root.visibility, b.divider.visibility))
        b.divider.performClick()
        AppStart.settle(300)
        val dialog = page.childFragmentManager.findFragmentByTag("CopyPamsMealPlanDialog")!!.requireView()
        @Suppress("UNCHECKED_CAST")
        val preview = dialog.findViewById<RecyclerView>(R.id.dialog_copy_pams_plan_recycler_view).adapter as com.mikepenz.fastadapter.adapters.FastItemAdapter<PlannerDayGroupItem>
        // The preview lists the offered plan's days in the order SAVE_FOR_LATER, TUESDAY,
        // THURSDAY.
        assertEquals(listOf(SAVE_FOR_LATER, TUESDAY, THURSDAY), preview.adapterItems.map { it.plannerDay })

        dialog.findViewById<View>(R.id.dialog_copy_pams_plan_update_planner_button).performClick()
        AppStart.settle(500)
        // Stored data is the inverse of this day-to-recipes map: recipe 1 sits on SAVE_FOR_LATER
        // and THURSDAY, recipe 2 on SAVE_FOR_LATER, recipe 3 on TUESDAY.
        val pams = mapOf(SAVE_FOR_LATER to listOf(1, 2), TUESDAY to listOf(3), THURSDAY to listOf(1))
        assertEquals(mapOf(1 to listOf(SAVE_FOR_LATER, THURSDAY), 2 to listOf(SAVE_FOR_LATER), 3 to listOf(TUESDAY)), stored())
        assertEquals(pams, shown(page))
        assertEquals(View.VISIBLE, b.plannerRecyclerview.visibility)
        assertEquals(pams, shown(mealsPage()))
    }
}
