/*
 * Saves the changed shopping item through SaveShoppingItemUseCase and hands the result to a
 * presenter whose success callback does nothing, so the adapter is left as it is.
 */
package app.planner.shopping

import app.common.presenter.ResultPresenter
import app.shopping.action.SaveShoppingItemUseCase
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import utils.http.safecall.Result

class UpdateShoppingItemJob(private val viewModel: ShoppingListViewModel, private val item: ShoppingItem) {

    suspend fun execute() {
        @Suppress("UNCHECKED_CAST") val result = SaveShoppingItemUseCase().saveItem(item) as Result<Unit>

        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit) {
            }
        }
    }

}
