package app.mealplanner

import app.recipe.local.RecipeLocalDataSource
import com.fennelia.pam.data.recipe.objects.Recipe

class UpdateMealPlanCoroutine(private val recipe: Recipe,
                               private val dialog: AddToMealPlanDialog,
                               private val selectedDays: MutableList<Any>
) {
    /**
     * Saves the plan first, then tells the listener and closes the dialog; if saving throws, the
     * dialog stays open.
     */
    suspend operator fun invoke() {
        RecipeLocalDataSource.instance.savePlan(recipe, selectedDays)

        dialog.listener?.onSelected(true)
        dialog.dismiss()
    }

}
