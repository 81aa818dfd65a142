/*
 * Attaches a click hook to each shopping row's badge image. A tap deletes that row's item through
 * DeleteShoppingListItemJob, but only while the row is in edit mode. Outside edit mode, taps on
 * the badge are ignored.
 */
package app.planner.shopping

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShoppingListItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import kotlinx.coroutines.launch

class ShoppingItemTouchListener(
  private val model: ShoppingListViewModel
) : ClickEventHook<ShoppingListItem>() {

  override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
    //return the view of the item whose clicks this hook handles
    return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ShoppingListItemBinding) {
      (viewHolder.binding as ShoppingListItemBinding).badgeImage
    } else {
      null
    }
  }

  override fun onClick(
    v: View,
    position: Int,
    fastAdapter: FastAdapter<ShoppingListItem>,
    item: ShoppingListItem
  ) {
    if (item.editMode) {
      // The item and position are captured at click time and passed to the delete job, which is
      // launched in the view model's scope.
      val shoppingListItem = item.item
      model.viewModelScope.launch {
        DeleteShoppingListItemJob(model, shoppingListItem, position).execute()
      }
    }
  }
}
