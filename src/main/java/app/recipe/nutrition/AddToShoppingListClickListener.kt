/*
 * Shows a centered confirmation toast. Then, on a GlobalScope coroutine, adds each ingredient to
 * the ObjectBox shopping item box unless an item with that name is already stored. The name is the
 * ingredient's custom description when present, otherwise its name.
 */
package app.recipe.nutrition

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.Ingredient
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.data.shopping.objects.ShoppingItem_
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddToShoppingListClickListener(private val viewHolder: NutritionItem, private val ingredients: ArrayList<Ingredient>) : View.OnClickListener {
    override fun onClick(v: View) {
        // The toast is shown before any lookup, so it appears even when every ingredient is
        // already on the list.
        val toast = Toast.makeText(viewHolder.context, R.string.added_to_shopping_list, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()

        GlobalScope.launch {
            ingredients.forEach {ingredient ->
                val name = ingredient.customDescription ?: ingredient.name
                val box = PamApplication.startupHelper?.shoppingItemBox
                var shoppingItem: ShoppingItem? = null
                if (PamApplication.startupHelper != null && box != null) {
                    val query = box.query()
                    query.equal(ShoppingItem_.name, name ?: "")
                    shoppingItem = query.build().findFirst()
                }
                if (shoppingItem == null) {
                    // Each put finishes before the next ingredient's query, so a name repeated
                    // within one list is stored once.
                    PamApplication.startupHelper?.shoppingItemBox?.put(ShoppingItem(0, name, false, null))
                }
            }
        }
    }
}
