/*
 * Robolectric tests that drive the Recipes tab from a full launch through AppStart. They check the
 * grid, sort and search, likes stored in recipeLikeBox, the detail screen, the cooking-step pager
 * and the add-to-meal-plan dialog. server() starts PamServer once before the class; each test then
 * launches again through recipesTab(). openDetail() builds RecipeDetailActivity from the intent
 * that the grid tap records. Waits go through AppStart.settle, which sleeps real time while idling
 * the main looper, so network results reach the views. Titles, counts and like numbers are data
 * served by PamServer.
 */
package app.recipes

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentRecipeDetailBinding
import app.databinding.ItemRecipesBinding
import app.databinding.RecipeDetailFocusBinding
import app.mealplanner.AddToPlanDialog
import app.recipe.detail.RecipeDetailFragment
import app.recipe.stepfocus.RecipeDetailFocusFragment
import app.recipes.binding.RecipeBindingItem
import app.recipes.binding.RecipesFragment
import app.ui.sort.SortDialog
import com.fennelia.pam.AppStart
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity
import com.fennelia.pam.ui.recipes.detail.focus.RecipeDetailFocusActivity
import com.google.gson.Gson
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Recipes tab's jobs, each from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RecipesJobsTest {
    companion object {
        /**
         * The recipe expected to be titled "Chickpea Curry" with 240 likes, locked for an unpaid
         * user, first when sorted by likes, and the only result when searching for "curry".
         */
        const val CURRY = "11111111-0000-4000-8000-000000000003"

        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Launches through the splash, taps Recipes in the bottom bar and waits 1500 ms for the list.
     * The cast fails if any other fragment sits in the main container.
     */
    private fun recipesTab(): RecipesFragment {
        val main = AppStart.launch().main
        main.findViewById<View>(R.id.bottom_nav_action_recipes).performClick()
        AppStart.settle(1500)
        return main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as RecipesFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(f: RecipesFragment) =
        (f.binding.recyclerView.adapter as FastItemAdapter<RecipeBindingItem>).adapterItems

    @Suppress("UNCHECKED_CAST")
    private fun row(f: RecipesFragment, id: String): ItemRecipesBinding {
        // indexOfFirst gives -1 when no item has that id; no holder then exists, and the cast
        // below fails.
        val position = items(f).indexOfFirst { it.recipe.identifier == id }
        val list = f.binding.recyclerView
        // Robolectric does not lay views out on a screen, so this measures and lays out the list
        // at 1080×4000 px. That creates holders for the rows fitting in that area, and a row
        // beyond it would have none. Tests call row() again after a click to read the rebound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (list.findViewHolderForAdapterPosition(position) as BindingViewHolder<ItemRecipesBinding>).binding
    }

    /** Opens a recipe from the grid and builds the detail screen the tap starts. */
    private fun openDetail(f: RecipesFragment, id: String): RecipeDetailFragment {
        row(f, id).root.performClick()
        val intent: Intent = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()
        AppStart.settle(1500)
        return activity.supportFragmentManager.findFragmentById(R.id.activity_generic_fragment_container) as RecipeDetailFragment
    }

    @Test
    fun gridShowsTheRecipesWithLockAndPlannerIconByEntitlement() {
        val f = recipesTab()
        // PamServer serves four recipes.
        assertEquals(4, items(f).size)
        val curry = row(f, CURRY)
        assertEquals("Chickpea Curry", curry.title.text.toString())
        assertEquals("240", curry.likes.text.toString())
        // unpaid user, premium recipe: lock shown, add-to-planner hidden
        assertEquals(View.VISIBLE, curry.locked.visibility)
        // The planner icon is INVISIBLE, not GONE, so it still takes its space in the row.
        assertEquals(View.INVISIBLE, curry.addToPlanner.visibility)
    }

    @Test
    fun searchAndSortReloadTheGrid() {
        val f = recipesTab()
        // Here addButton opens the SortDialog; its label then names the chosen order. Idling the
        // looper runs the dialog's transaction before the lookup by tag.
        f.binding.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sort = f.childFragmentManager.findFragmentByTag("SortDialog") as SortDialog
        AppStart.settle(500)
        val group = sort.requireView().findViewById<RadioGroup>(R.id.dialog_sort_radio_group)
        (group.getChildAt(1) as RadioButton).performClick()
        AppStart.settle(1000)
        assertEquals("Most liked", f.binding.addButton.text.toString())
        assertEquals(CURRY, items(f).first().recipe.identifier)

        f.binding.searchInput.setText("curry")
        // The search runs on the keyboard's search action, not on typing.
        f.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle(1000)
        assertEquals(listOf(CURRY), items(f).map { it.recipe.identifier })
    }

    @Test
    fun likeFromTheGridIsStoredAndCounted() {
        val f = recipesTab()
        // This recipe starts at 85 likes; a like raises it to 86 and stores a RecipeLike for its
        // id.
        val id = "11111111-0000-4000-8000-000000000002"
        row(f, id).favoriteClickArea.performClick()
        AppStart.settle(1000)
        assertEquals("86", row(f, id).likes.text.toString())
        val box = PamApplication.startupHelper!!.recipeLikeBox
        assertNotNull(box.query().equal(RecipeLike_.recipeID, id).build().findFirst())
        // reopened: the stored state is shown as liked, and unliking removes it
        val again = recipesTab()
        row(again, id)
        AppStart.settle(300)
        assertTrue(items(again).first { it.recipe.identifier == id }.isFavorite)
        row(again, id).favoriteClickArea.performClick()
        AppStart.settle(1000)
        assertEquals("85", row(again, id).likes.text.toString())
        assertEquals(null, box.query().equal(RecipeLike_.recipeID, id).build().findFirst())
    }

    /**
     * The detail's root must have been inflated with data binding; otherwise getBinding gives null
     * and !! throws.
     */
    private fun content(detail: RecipeDetailFragment) =
        DataBindingUtil.getBinding<FragmentRecipeDetailBinding>(detail.requireView())!!.contentLayout

    @Test
    fun tapOpensTheDetailWithThePremiumOverlayForAnUnpaidUser() {
        val detail = openDetail(recipesTab(), CURRY)
        assertEquals("Chickpea Curry", content(detail).titleView.text.toString())
        // unpaid user, premium recipe: no start button, the paywall overlay shows
        assertEquals(View.INVISIBLE, content(detail).startButton.visibility)
        val premium = DataBindingUtil.getBinding<FragmentRecipeDetailBinding>(detail.requireView())!!.layoutPremiumContent
        assertEquals(View.VISIBLE, premium.root.visibility)
    }

    @Test
    fun likeFromTheDetailIsStoredAndCountedAndTheGalleryShowsDots() {
        val id = "11111111-0000-4000-8000-000000000001"
        val detail = openDetail(recipesTab(), id)
        // two mood images: the dots show
        assertEquals(View.VISIBLE, content(detail).galleryTabLayout.visibility)
        // Each tap on topBarLike toggles the like: 120 to 121 with a stored record, then back to
        // 120 with the record removed.
        assertEquals("120", content(detail).ratingText.text.toString())
        content(detail).topBarLike.performClick()
        AppStart.settle(1000)
        assertEquals("121", content(detail).ratingText.text.toString())
        val box = PamApplication.startupHelper!!.recipeLikeBox
        assertNotNull(box.query().equal(RecipeLike_.recipeID, id).build().findFirst())
        content(detail).topBarLike.performClick()
        AppStart.settle(1000)
        assertEquals("120", content(detail).ratingText.text.toString())
        assertEquals(null, box.query().equal(RecipeLike_.recipeID, id).build().findFirst())
    }

    @Test
    fun startCookingShowsOnePagePerStepThenTheFinishedPage() {
        val detail = openDetail(recipesTab(), "11111111-0000-4000-8000-000000000001")
        // As in openDetail, the started intent is taken and built by hand, here into
        // RecipeDetailFocusActivity.
        content(detail).startButton.performClick()
        val intent = shadowOf(detail.requireActivity()).nextStartedActivity
        assertEquals(RecipeDetailFocusActivity::class.java.name, intent.component!!.className)
        val focus = Robolectric.buildActivity(RecipeDetailFocusActivity::class.java, intent).setup().get()
        AppStart.settle(1500)
        // The activity may hold more than one fragment, so the focus fragment is picked by type.
        val fragment = focus.supportFragmentManager.fragments.first { it is RecipeDetailFocusFragment }
        val pager = DataBindingUtil.getBinding<RecipeDetailFocusBinding>(fragment.requireView())!!.fragmentRecipeDetailFocusViewpager
        // two steps, then the finished page
        assertEquals(3, pager.adapter!!.itemCount)
        // each screen's back button closes it
        focus.findViewById<View>(R.id.fragment_recipe_detail_focus_back_button).performClick()
        // isFinishing turns true once a back button has called finish on its activity.
        assertTrue(focus.isFinishing)
        detail.requireActivity().findViewById<View>(R.id.back_button).performClick()
        assertTrue(detail.requireActivity().isFinishing)
    }

    @Test
    fun addToMealPlanFromTheDetailStoresTheChosenDay() {
        val detail = openDetail(recipesTab(), "11111111-0000-4000-8000-000000000001")
        // The divider view is the tap that opens the dialog tagged "AddToMealPlanDialog".
        content(detail).divider.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.childFragmentManager.findFragmentByTag("AddToMealPlanDialog") as AddToPlanDialog
        AppStart.settle(500)
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_monday_checkbox).performClick()
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_update_planner_button).performClick()
        AppStart.settle(1000)
        val plans = PamApplication.startupHelper!!.mealPlanBox.all
        // Counting exactly one matching plan with one day also catches a duplicate save.
        assertEquals(1, plans.count { it.recipeId == "11111111-0000-4000-8000-000000000001" && it.plannedDays.size == 1 })
    }

    @Test
    fun aMealPlanDialogRecreatedBySystemStillSavesItsRecipe() {
        // Only identifier and portions are set on the Recipe.
        val recipe = Gson().fromJson("{\"identifier\":\"11111111-0000-4000-8000-000000000001\",\"portions\":2}", Recipe::class.java)
        // AppStart.recreated shows the dialog on a plain AppCompatActivity, recreates that host
        // and returns the dialog the system restored. Saving must therefore work from the dialog's
        // restored state, not from the instance given to newInstance.
        val dialog = AppStart.recreated<AddToPlanDialog>(AddToPlanDialog.newInstance(recipe, null), "AddToMealPlanDialog")
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_monday_checkbox).performClick()
        dialog.requireView().findViewById<View>(R.id.dialog_add_to_meal_update_planner_button).performClick()
        AppStart.settle(1000)
        val plans = PamApplication.startupHelper!!.mealPlanBox.all
        assertEquals(1, plans.count { it.recipeId == "11111111-0000-4000-8000-000000000001" && it.plannedDays.size == 1 })
    }
}
