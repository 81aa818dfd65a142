/*
 * Works the shopping list page through its rows, buttons, confirm dialog and drag callback. It
 * compares what the adapter shows with what the item box holds when sorted by OrderComparator.
 * Items are saved before the page opens, so each test starts from a known order. Reopening the
 * page then shows whether a change reached storage. A ticked item's name gets a trailing "+", so
 * done state and order are checked in one list.
 */
package app.planner.shopping

import android.app.AlertDialog
import android.view.View
import app.databinding.ShoppingListItemBinding
import app.shopping.action.SaveShoppingItemUseCase
import com.fennelia.pam.AppStart
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import com.mikepenz.fastadapter.binding.BindingViewHolder
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The shopping list page of My Plan, from the program's start with stored items. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Launches the program, opens My Plan and its shopping list page (page 2). */
    private fun shoppingPage() = AppStart.myPlanPage(2).second as ShoppingListFragment

    /** Stores the items so that they are listed in the given order (each new one goes first). */
    private fun store(vararg names: String) = names.reversed().forEach { SaveShoppingItemUseCase().saveItem(ShoppingItem(0, it, false, null)) }

    /** Stored items in their order, a ticked one marked with "+". */
    private fun stored() = PamApplication.startupHelper!!.shoppingItemBox.all.sortedWith(OrderComparator.instance).map { it.name + if (it.isDone == true) "+" else "" }

    /**
     * Uses the same "+" marking as stored, but reads the page's adapter instead of storage.
     */
    private fun shown(page: ShoppingListFragment) = page.adapter.adapterItems.map { it.item.name + if (it.item.isDone == true) "+" else "" }

    /**
     * Gives the data binding of the row at that adapter position. The cast throws if no view
     * holder is laid out there.
     */
    private fun row(page: ShoppingListFragment, position: Int) =
        (page.binding.shoppingListRecyclerview.findViewHolderForAdapterPosition(position) as BindingViewHolder<*>).binding as ShoppingListItemBinding

    @Test
    fun anItemIsTickedAndUntickedAndStaysSoAfterReopen() {
        // store saves the names in reverse, so the list reads Milk, Eggs, Bread.
        store("Milk", "Eggs", "Bread")
        val page = shoppingPage()
        // Tapping the row at position 1, Eggs, ticks it, and the tick is saved before the page is
        // reopened.
        row(page, 1).root.performClick()
        AppStart.settle(300)
        assertEquals(listOf("Milk", "Eggs+", "Bread"), stored())
        val reopened = shoppingPage()
        assertEquals(listOf("Milk", "Eggs+", "Bread"), shown(reopened))
        // A second tap on the same row unticks it in storage.
        row(reopened, 1).root.performClick()
        AppStart.settle(300)
        assertEquals(listOf("Milk", "Eggs", "Bread"), stored())
    }

    @Test
    fun editModeDeletesAndReordersAndStoresTheOrderWhenItEnds() {
        store("Milk", "Eggs", "Bread")
        val page = shoppingPage()
        val b = page.binding
        val vm = page.viewModel as ShoppingListViewModel
        // Tapping the search layout enters edit mode, where each row shows its badge and action
        // images.
        b.searchLayout.performClick()
        AppStart.settle(300)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row(page, 0).badgeImage.visibility, row(page, 0).actionImage.visibility))

        // Dragging a row calls the drag callback's onMove, down and then up.
        val list = b.shoppingListRecyclerview
        // Moving 0 to 2 turns Milk, Eggs, Bread into Eggs, Bread, Milk. Moving 1 to 0 then gives
        // Bread, Eggs, Milk.
        vm.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(2)!!)
        vm.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        AppStart.settle(300)
        assertEquals(listOf("Bread", "Eggs", "Milk"), shown(page))
        // The badge on row 1 deletes Eggs. The deletion is stored at once, but storage keeps the
        // old order, Milk then Bread.
        row(page, 1).badgeImage.performClick()
        AppStart.settle(300)
        assertEquals(listOf("Bread", "Milk"), shown(page))
        assertEquals(listOf("Milk", "Bread"), stored())

        // Tapping the empty title ends edit mode. That hides the badge, saves the dragged order
        // Bread, Milk, and a reopened page shows it.
        b.emptyTitle.performClick()
        AppStart.settle(300)
        assertEquals(View.INVISIBLE, row(page, 0).badgeImage.visibility)
        assertEquals(listOf("Bread", "Milk"), stored())
        assertEquals(listOf("Bread", "Milk"), shown(shoppingPage()))
    }

    @Test
    fun clearAllEmptiesTheListOnlyAfterTheConfirmDialogAndTheEmptyViewShows() {
        store("Milk", "Eggs")
        val page = shoppingPage()
        val b = page.binding
        // The empty view stays gone while items exist.
        assertEquals(View.GONE, b.emptyShoppingListContainer.visibility)
        b.searchLayout.performClick()
        // The footer opens a confirm dialog. Dismissing it with the negative button must leave
        // both items stored.
        b.footerText.performClick()
        AppStart.settle(300)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppStart.settle(300)
        assertEquals(listOf("Milk", "Eggs"), stored())

        b.footerText.performClick()
        AppStart.settle(300)
        // Only the positive button clears the box.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle(300)
        assertEquals(emptyList<String>(), stored())
        // Once empty, the list is made invisible rather than gone, the empty view shows, and the
        // search layout stays visible.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.emptyShoppingListContainer.visibility, b.shoppingListRecyclerview.visibility))
        assertEquals(View.VISIBLE, b.searchLayout.visibility)
        assertEquals(View.VISIBLE, shoppingPage().binding.emptyShoppingListContainer.visibility)
    }

    @Test
    fun itemsWithoutAnOrderComeLast() {
        // Orders are null, 3 and -1. The comparator sorts ascending with null last, which gives c,
        // b, a.
        val items = listOf(ShoppingItem(1, "a", false, null), ShoppingItem(2, "b", false, 3), ShoppingItem(3, "c", false, -1))
        assertEquals(listOf("c", "b", "a"), items.sortedWith(OrderComparator.instance).map { it.name })
    }
}
