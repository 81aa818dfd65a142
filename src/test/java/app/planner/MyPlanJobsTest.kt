/*
 * Drives the My Plan screen under Robolectric from a fresh program start. Each test gets a page
 * from AppStart.myPlanPage, a pair whose first part is the host fragment with the tabs and whose
 * second part is the page fragment at that position. The test then acts through views, view models
 * or the planner use cases. It checks what the page shows against what GetPlanUseCase or the
 * shopping item box hold afterwards. AppStart.settle follows each UI step so queued work ends
 * before the assertions. Plan days are compared as PlannerDay ordinals because a stored slot keeps
 * its day as an Int.
 */
package app.planner

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.common.ContentType
import app.databinding.ShoppingListBinding
import app.domain.planner.GetPlanUseCase
import app.domain.planner.GetRemotePlanUseCase
import app.domain.planner.RemoveEntryUseCase
import app.domain.planner.UpdatePlanDaysUseCase
import app.mealplanner.MealsPlanFragment
import app.myplan.planner.PlanTeaserClickListener
import app.myplan.planner.PlannerFragment
import app.planner.local.PlannerLocalDataSource
import app.planner.shopping.OrderComparator
import app.planner.shopping.ShoppingListItem
import app.planner.shopping.ShoppingListFragment
import app.ui.home.ProgramStart
import app.ui.myplan.account.AccountFragment
import com.fennelia.pam.AppStart
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailActivity
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.http.safecall.Result

/** The My Plan tab's jobs, each from the program's start with stored data and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyPlanJobsTest {
    /**
     * FULL_BODY is matched against entry uuids in the stored workout plan, and PAMS_WORKOUT_PLAN
     * is the plan identifier fetched from the server and looked for among the teasers.
     */
    companion object {
        const val FULL_BODY = "33333333-0000-4000-8000-000000000001"
        const val PAMS_WORKOUT_PLAN = "44444444-0000-4000-8000-000000000002"

        /**
         * JvmStatic puts the method on the class itself, so JUnit's BeforeClass can run it once
         * before any test.
         */
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun page(position: Int) = AppStart.myPlanPage(position)

    /**
     * Reads the workout plan back through GetPlanUseCase and returns, sorted, the day of every
     * slot that holds an entry with this uuid. A null plan, slot list or entry list counts as
     * empty, and slots without a day are dropped. The cast throws if the read is not a
     * Result.Success.
     */
    private fun storedPlanDays(uuid: String): List<Int> {
        val plan = (runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data
        return plan?.slots.orEmpty().filter { slot -> slot.entries.orEmpty().any { it.uuid == uuid } }.mapNotNull { it.day }.sorted()
    }

    @Test
    fun theFourPagesOpenFromTheirTabsWithTheHeaderFade() {
        // Both lists are indexed by tab position: the page class that must open, and the colour
        // resource the header divider must take.
        val expected = listOf(MealsPlanFragment::class.java, PlannerFragment::class.java, ShoppingListFragment::class.java, AccountFragment::class.java)
        val colours = listOf(R.color.recipe_main, R.color.workout_main, R.color.recipe_main, R.color.text_secondary)
        val myPlan = page(0).first
        // Ending on position 0 means the first tab is also reached by a change of tab, not only
        // checked in its opening state.
        for (position in listOf(1, 2, 3, 0)) {
            myPlan.binding.tabLayout.getTabAt(position)!!.select()
            AppStart.settle(1000)
            // A page is found by the tag "f" followed by its position, so position 2 is looked up
            // as "f2".
            assertEquals(expected[position], myPlan.childFragmentManager.findFragmentByTag("f$position")!!.javaClass)
            // The divider background must be a ColorDrawable, or the cast throws before the
            // colours are compared.
            assertEquals(ContextCompat.getColor(myPlan.requireContext(), colours[position]), (myPlan.binding.divider.background as ColorDrawable).color)
        }
    }

    @Test
    fun mealsPageTakesInThePlanTheServerOffers() {
        val meals = page(0).second as MealsPlanFragment
        val vm = meals.viewModel as MealsPlanViewModel
        assertEquals(listOf("11111111-0000-4000-8000-000000000001", "11111111-0000-4000-8000-000000000002", "11111111-0000-4000-8000-000000000003"), vm.plans.map { it.recipeId })
        assertEquals(listOf(PlannerDay.SAVE_FOR_LATER, PlannerDay.THURSDAY), vm.plans[0].plannedDays)
    }

    @Test
    fun workoutPlannerShowsTheStoredDaysAndAnEntryCanBeRemoved() {
        // Seeds the stored plan so FULL_BODY sits on Monday and Friday before the page opens. The
        // slot items must then hold exactly those two days, in that order.
        runBlocking { UpdatePlanDaysUseCase().updatePlanDays(FULL_BODY, ContentType.WORKOUT, listOf(PlannerDay.MONDAY, PlannerDay.FRIDAY)) }
        val planner = page(1).second as PlannerFragment
        val vm = planner.viewModel as PlannerViewModel
        assertEquals(listOf(PlannerDay.MONDAY.ordinal, PlannerDay.FRIDAY.ordinal), vm.slotItems.adapterItems.map { it.slot?.day })

        // Storage drops Monday at once, but the view model keeps its old items until
        // onSelectionChanged reloads them and settle lets the reload finish.
        runBlocking { RemoveEntryUseCase().removeEntry(FULL_BODY, ContentType.WORKOUT, PlannerDay.MONDAY) }
        assertEquals(listOf(PlannerDay.FRIDAY.ordinal), storedPlanDays(FULL_BODY))
        vm.onSelectionChanged()
        AppStart.settle(1000)
        assertEquals(listOf(PlannerDay.FRIDAY.ordinal), vm.slotItems.adapterItems.map { it.slot?.day })
    }

    @Test
    fun aTeaserTapOpensThePlanDetail() {
        val planner = page(1).second as PlannerFragment
        // first throws if no teaser carries this plan identifier, which fails the test early.
        val teaser = (planner.viewModel as PlannerViewModel).teaserItems.adapterItems.first { it.plan.identifier == PAMS_WORKOUT_PLAN }
        // The listener is called with a null view. The intent it starts is taken from the shadow
        // application and used to build the detail activity.
        PlanTeaserClickListener(teaser).onClick(null)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(PlannerDetailActivity::class.java, intent).setup().get()
        AppStart.settle(1500)
        assertTrue("Beginner Week" in ProgramStart.shownTexts(detail.window.decorView))
    }

    @Test
    fun settingAServerPlanReplacesTheStoredPlan() {
        // Putting the entry on Sunday first lets the check below tell a replacement from a merge.
        runBlocking { UpdatePlanDaysUseCase().updatePlanDays(FULL_BODY, ContentType.WORKOUT, listOf(PlannerDay.SUNDAY)) }
        val remote = (runBlocking { GetRemotePlanUseCase().getRemotePlan(PAMS_WORKOUT_PLAN) } as Result.Success).data!!
        runBlocking { PlannerLocalDataSource.replacePlan(remote, ContentType.WORKOUT) }
        val stored: Plan = (runBlocking { GetPlanUseCase().getPlan(ContentType.WORKOUT, false) } as Result.Success).data!!
        // The server's plan has slots on days 0, 1, 2 and 4, and nothing more survives.
        assertEquals(listOf(0, 1, 2, 4), stored.slots.orEmpty().mapNotNull { it.day }.sorted())
        // Replaced, not merged: the entry stays only where the server's plan has it (day 0), not on Sunday.
        assertEquals(listOf(0), storedPlanDays(FULL_BODY))
    }

    /**
     * The cast is unchecked because the adapter's item type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shoppingNames(f: Fragment) =
        (DataBindingUtil.getBinding<ShoppingListBinding>(f.requireView())!!.shoppingListRecyclerview.adapter as FastItemAdapter<ShoppingListItem>)
            .adapterItems.map { it.item.name }

    @Test
    fun shoppingItemsGoFirstAreNotDoubledAndKeepTheirOrder() {
        // Position 2 is the shopping list page.
        val f = page(2).second
        val binding = DataBindingUtil.getBinding<ShoppingListBinding>(f.requireView())!!
        // Opens the add panel, checks the field is visible, types the name, confirms, and waits.
        fun add(name: String) {
            binding.addItemButton.performClick()
            assertTrue(binding.addItemEdittext.isShown)
            binding.addItemEdittext.setText(name)
            binding.addButtonImage.performClick()
            AppStart.settle(300)
            // the add panel (field and button) closes
            assertFalse(binding.addItemEdittext.isShown)
        }
        add("Milk")
        add("Eggs")
        // Each new item goes first, so adding Milk and then Eggs lists Eggs above Milk.
        assertEquals(listOf("Eggs", "Milk"), shoppingNames(f))
        // Adding a name already on the list neither duplicates it nor moves it to the front.
        add("Milk")
        assertEquals(listOf("Eggs", "Milk"), PamApplication.startupHelper!!.shoppingItemBox.all.sortedWith(OrderComparator.instance).map { it.name })
        assertEquals(listOf("Eggs", "Milk"), shoppingNames(f))

        // A fresh page reads the same store and must show the same order.
        val reopened = page(2).second
        assertEquals(listOf("Eggs", "Milk"), shoppingNames(reopened))
    }
}
