package app.mealplanner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.recipe.local.RecipeLocalDataSource
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.recipe.objects.planner.MealPlan_
import kotlinx.coroutines.launch

/**
 * The remove icon of a planned recipe (shown in edit mode): takes this row's day out of the
 * recipe's stored planned days (the plan is dropped when no day is left), then tells the meals
 * plan to reload. The stored days are read at click time: a row kept across reloads still holds
 * the days it was created with.
 */
class MealClickListener(private val item: MealPlanItem) : View.OnClickListener {

    override fun onClick(view: View) {
        // A planned meal without its recipe cannot be saved, so the click is ignored.
        val recipe = item.mealPlan.recipe ?: return
        // With no startup helper or no stored plan for this recipe, the click does nothing.
        val stored = PamApplication.startupHelper?.mealPlanBox?.query()
            ?.equal(MealPlan_.recipeId, item.mealPlan.recipeId)?.build()?.findFirst() ?: return
        item.fragment.lifecycleScope.launch {
            // Minus drops this row's day; a day not among the stored days leaves them as they are.
            RecipeLocalDataSource.savePlan(recipe, stored.plannedDays - item.plannerDay)
            // Runs only after savePlan returns, so the reload sees the new days.
            item.callback?.onSelectionChanged()
        }
    }
}
