/*
 * Deletes one stored shopping item, found by name, and on success removes the row at the given
 * adapter position, flagging the list empty when no rows remain; edit mode is then set from
 * whether any rows are left.
 */
package app.planner.shopping

import app.common.presenter.ResultPresenter
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.data.shopping.objects.ShoppingItem_
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import utils.http.safecall.Result

class DeleteShoppingListItemJob(private val viewModel: ShoppingListViewModel,
    private val item: ShoppingItem,private val position: Int) {

    suspend fun execute() {
        // Stored items are matched by name
        val objectToRemove = PamApplication.startupHelper?.shoppingItemBox
            ?.query()
            ?.equal(ShoppingItem_.name, item.name ?: "")
            ?.build()
            ?.findFirst()
        // A missing match, including a null helper or box, yields an error result rather than
        // success.
        val result = if (objectToRemove != null) {
            PamApplication.startupHelper?.shoppingItemBox?.remove(objectToRemove)
            Result.Success(Unit)
        } else {
            Result.Error("Shopping Item not found")
        }

        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit) {
                viewModel.fastItemAdapter.remove(position)
                if (viewModel.fastItemAdapter.adapterItems.isEmpty()) {
                    viewModel.isListEmpty.value = true
                }
            }
        }
        // Edit mode stays on only while rows remain, whatever the result.
        viewModel.fastItemAdapter.adapterItems.isEmpty().not().let {
            viewModel.editMode.value = it
        }
    }

}
