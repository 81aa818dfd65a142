/*
 * Opens the meal plan dialog for a recipe when the add-to-planner view in its list row is tapped.
 * FastAdapter calls onBind for each row to find the view to watch, then calls onClick with that
 * row's item, and the dialog is shown through the owning fragment.
 */
package app.recipes.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding.ItemRecipesBinding
import app.mealplanner.AddToPlanDialog

class AddToMealPlanHook(val fragment: RecipesFragment) : ClickEventHook<RecipeBindingItem>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        //return the views on which you want to bind this event
        return if (viewHolder is BindingViewHolder<*>) {
            val itemBinding = viewHolder.binding
            // Only rows bound with ItemRecipesBinding get the click; any other holder or binding
            // returns null, so no view is watched for it.
            return if (itemBinding is ItemRecipesBinding) {
                return itemBinding.addToPlanner
            } else null
        } else null
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<RecipeBindingItem>,
        item: RecipeBindingItem
    ) {
        // Show the meal plan dialog
        val dialog = AddToPlanDialog.newInstance(item.recipe, null)
        // Using the fragment's child fragment manager keeps the dialog tied to that fragment's
        // lifecycle rather than the activity's.
        dialog.show(fragment.childFragmentManager, "AddToMealPlanDialog")
    }
}
