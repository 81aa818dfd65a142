package app.planner.shopping

import app.common.presenter.ResultPresenter
import app.shopping.action.SaveShoppingItemUseCase
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import utils.http.safecall.Result

class AddShoppingItemJob(private val viewModel: ShoppingListViewModel, private val item: ShoppingItem) {

    suspend fun execute() {
        @Suppress("UNCHECKED_CAST") val result = SaveShoppingItemUseCase().saveItem(item) as Result<Unit>

        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit) {
                // The check runs before the add, so the empty flag is cleared only when the first
                // item goes into an empty list.
                if (viewModel.fastItemAdapter.adapterItems.isEmpty()) {
                    viewModel.isListEmpty.value = false
                }
                // Without a context the item is still saved, but no view is added to the list.
                val context = PamApplication.getAppContext()
                // A name already shown is not shown twice (the store keeps one item a name).
                if (context != null && viewModel.fastItemAdapter.adapterItems.none { it.item.name == item.name }) {
                    // New items go to the top of the list
                    viewModel.fastItemAdapter.add(0, ShoppingListItem(context, item))
                }
            }
        }
    }

}
