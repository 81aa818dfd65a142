/*
 * Saves the selected days as the recipe's plan, then tells the dialog's listener the selection
 * succeeded and dismisses the dialog; both UI steps wait until the suspending save returns.
 */
package app.mealplanner

import app.recipe.local.RecipeLocalDataSource
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.ui.myplan.PlannerDay

class UpdateMealPlanCoroutine(private val recipe: Recipe,
                               private val dialog: AddToPlanDialog,
                               private val selectedDays: List<PlannerDay>
) {
    suspend operator fun invoke() {
        RecipeLocalDataSource.savePlan(recipe, selectedDays)

        dialog.listener?.onSelected(true)
        dialog.dismiss()
    }

}
