package app.recipes.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennelia.pam.databinding.ItemRecipesBinding
import app.mealplanner.AddToPlanDialog

class AddToMealPlanHook(val fragment: RecipesFragment) : d.g.a.w.a<RecipeBindingItem>() {

    /**
     * Only items bound to ItemRecipesBinding get the hook, and only their add-to-planner view.
     */
    override fun a(viewHolder: RecyclerView.b0): View? {
        //return the views on which you want to bind this event
        return if (viewHolder is d.g.a.t.b<*>) {
            val itemBinding = viewHolder.t
            return if (itemBinding is ItemRecipesBinding) {
                return itemBinding.addToPlanner
            } else null
        } else null
    }

    /**
     * Opens the add-to-plan dialog for the tapped recipe, passing null as its second argument.
     */
    override fun c(
        v: View,
        position: Int,
        fastAdapter: d.g.a.b<RecipeBindingItem>,
        item: RecipeBindingItem
    ) {
        // Show the meal plan dialog
        val dialog = AddToPlanDialog.newInstance(item.recipe, null)
        dialog.x0(fragment.i(), "AddToMealPlanDialog")
    }
}
