package app.mealplanner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.recipe.local.RecipeLocalDataSource
import kotlinx.coroutines.launch

/**
 * The remove icon of a planned recipe (shown in edit mode): takes this row's day out of the
 * recipe's planned days (the plan is dropped when no day is left), then tells the meals plan to
 * reload.
 */
class MealClickListener(private val item: MealPlanItem) : View.OnClickListener {

    override fun onClick(view: View) {
        val recipe = item.mealPlan.recipe ?: return
        item.fragment.lifecycleScope.launch {
            RecipeLocalDataSource.savePlan(recipe, item.mealPlan.plannedDays - item.plannerDay)
            item.callback?.onSelectionChanged()
        }
    }
}
