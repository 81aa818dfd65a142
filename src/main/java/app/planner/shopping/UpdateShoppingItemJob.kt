package app.planner.shopping

import app.common.presenter.ResultPresenter
import app.shopping.action.SaveShoppingItemUseCase
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel

class UpdateShoppingItemJob(private val viewModel: ShoppingListViewModel, private val item: ShoppingItem) {

    suspend fun execute() {
        val result = SaveShoppingItemUseCase().saveItem(item)

        // On success the adapter is left unchanged, since the view already shows the edit.
        // Failures go to ResultPresenter with the view model.
        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit) {
            }
        }
    }

}
