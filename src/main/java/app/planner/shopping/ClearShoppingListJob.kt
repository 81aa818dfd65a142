/*
 * Removes every stored shopping item, then clears the view model's adapter and flags the list
 * empty through a success result.
 */
package app.planner.shopping

import app.common.presenter.ResultPresenter
import com.fennelia.pam.PamApplication
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import utils.http.safecall.Result

class ClearShoppingListJob(private val viewModel: ShoppingListViewModel) {

    suspend fun execute() {
        // A null helper skips removal but still reports success.
        PamApplication.startupHelper?.shoppingItemBox?.removeAll()
        val result = Result.Success(Unit)

        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit) {
                viewModel.fastItemAdapter.clear()
                viewModel.isListEmpty.value = true
            }
        }
    }

}
