/*
 * Holds the shopping list's edit mode and drag-to-reorder state for a RecyclerView backed by a
 * FastItemAdapter. The view must assign recyclerShoppingList and fastItemAdapter before
 * toggleEditState runs, since both are lateinit. Turning edit mode on attaches an ItemTouchHelper,
 * whose drag moves come back through itemTouchOnMove and reorder the adapter. Turning it off
 * detaches the helper and writes each row's final position as its order into shoppingItemBox.
 */
package com.fennelia.pam.ui.myplan.shopping

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.common.BaseViewModel
import app.planner.shopping.ShoppingListItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.data.shopping.objects.ShoppingItem_
import kotlinx.coroutines.launch

class ShoppingListViewModel(application: Application) : BaseViewModel(application), LifecycleObserver, ItemTouchCallback {

    // Adapters
    lateinit var recyclerShoppingList: androidx.recyclerview.widget.RecyclerView
    lateinit var fastItemAdapter: FastItemAdapter<ShoppingListItem>

    @JvmField val editMode = MutableLiveData<Boolean>() // Edit Mode state
    @JvmField val allSelected = MutableLiveData<Boolean>()  // All Elements Selected State
    // No items stored: the flag the layout's binding reads as allSelected (empty view shown, list hidden)
    val isListEmpty get() = allSelected

    // Drag and Drop TouchHelper
    lateinit var touchCallback: SimpleDragCallback
    lateinit var touchHelper: ItemTouchHelper

    init {
        editMode.value = false
        allSelected.value = false
    }

    fun toggleEditState() {
        // A null value counts as off, so the first toggle turns edit mode on.
        editMode.value = (editMode.value != true)
        // Every row receives the new flag before the single full rebind below.
        fastItemAdapter.adapterItems.forEach {
            it.editMode = (editMode.value == true)
        }
        fastItemAdapter.notifyDataSetChanged()

        if (editMode.value == true) {
            // Attach ItemTouchHelper to RecyclerView
            this.touchCallback = SimpleDragCallback(this).apply {
                touchHelper = ItemTouchHelper(this)
                touchHelper.attachToRecyclerView(recyclerShoppingList)
            }
        } else {
            touchHelper.attachToRecyclerView(null)
        }

        if (editMode.value == false) {
            if (fastItemAdapter.adapterItems.isNotEmpty()) {
                val shoppingListItems = mutableListOf<ShoppingItem>()
                // The order is the row's position when editing ends; for example, three rows get
                // orders 0, 1 and 2 from top to bottom.
                for ((index, item) in fastItemAdapter.adapterItems.withIndex()) {
                    item.item.order = index
                    shoppingListItems.add(item.item)
                }
                viewModelScope.launch {
                    shoppingListItems.forEach {
                        // Stored items are matched by name and only the first match is updated.
                        // Items with no stored match are skipped.
                        val dbItem =
                            PamApplication.startupHelper?.shoppingItemBox?.query()?.equal(
                                ShoppingItem_.name,
                                it.name ?: ""
                            )?.build()?.findFirst()
                        if (dbItem != null) {
                            dbItem.order = it.order
                            PamApplication.startupHelper?.shoppingItemBox?.put(dbItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts each row between the two positions by one step. For example, with rows A B C D, a
     * move from 1 to 3 runs move(2,1) and then move(3,2), giving A C D B. Returning true accepts
     * the move.
     */
    override fun itemTouchOnMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition + 1..toPosition) {
                fastItemAdapter.move(i, i - 1)
            }
        } else {
            for (i in fromPosition - 1 downTo toPosition) {
                fastItemAdapter.move(i, i + 1)
            }
        }
        return true
    }

    /**
     * Nothing happens on drop; the order is saved only when edit mode is turned off.
     */
    override fun itemTouchDropped(fromPosition: Int, toPosition: Int) { }

    /**
     * Only stops the refreshing indicator.
     */
    override fun showError2(message: String) {
        isRefreshing.value = false
    }

}
