/*
 * Reads every stored shopping item and, on success, adds them to the adapter sorted by
 * OrderComparator, then flags the list empty when nothing was stored.
 */
package app.planner.shopping

import app.common.presenter.ResultPresenter
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import utils.http.safecall.Result

class LoadShoppingListJob(private val viewModel: ShoppingListViewModel) {

    suspend fun execute() {
        // A null helper or box yields a success holding null.
        val result = Result.Success(PamApplication.startupHelper?.shoppingItemBox?.all)

        object : ResultPresenter<List<ShoppingItem>?>(viewModel, result) {
            override fun onSuccess(data: List<ShoppingItem>?) {
                val context = PamApplication.getAppContext()
                if (context != null && data != null) {
                    data.sortedWith(OrderComparator.instance).forEach {
                        viewModel.fastItemAdapter.add(ShoppingListItem(context, it))
                    }
                }
                // Tested on the loaded data, so a null or empty store flags the list empty.
                if (data.isNullOrEmpty()) {
                    viewModel.isListEmpty.value = true
                }
            }
        }
    }

}
