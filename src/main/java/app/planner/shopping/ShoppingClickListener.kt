/*
 * Handles two kinds of click on the shopping list screen, picked by the mode given at
 * construction. Mode 0 toggles the view model's edit state and closes the add-item panel. Mode 1
 * opens a confirmation dialog, and only its positive button clears the list. Any other mode does
 * nothing.
 */
package app.planner.shopping

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel

class ShoppingClickListener(
  private val mode: Int,
  private val fragment: ShoppingListFragment,
  private val model: ShoppingListViewModel
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (mode) {
        0 -> {
            model.toggleEditState()
            fragment.toggleAddItemPanel(false)
        }
        1 -> {
          // Built on the fragment's context, so this needs the fragment to be attached when the
          // click arrives.
          val dialogBuilder = AlertDialog.Builder(fragment.context)

          dialogBuilder.setTitle(
              R.string.are_you_sure_you_want_to_clear_your_shopping_list
          )
          dialogBuilder.setMessage(R.string.all_items_will_be_removed)
          // The list is cleared only from this button's listener; the negative button uses the
          // shared DismissListener.instance.
          dialogBuilder.setPositiveButton(android.R.string.yes, ClearShoppingListListener(model))
          dialogBuilder.setNegativeButton(
              fragment.getString(R.string.cancel),
              DismissListener.instance
          )

          val alertDialog = dialogBuilder.create()
          alertDialog?.show()

          // The text colours are set after show(), because an AlertDialog's buttons are not
          // available before then.
          val colourText = fragment.context
          if (colourText != null) {
            alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(colourText, R.color.recipe_main))
            alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(colourText, R.color.recipe_main))
          }
      }
    }
  }
}
