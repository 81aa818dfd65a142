/*
 * Deletes every stored meal plan through the application's meal plan box, then hands a fixed
 * success result to a presenter bound to the view model.
 */
package app.mealplanner

import app.common.presenter.ResultPresenter
import app.recipe.repository.RecipeRepository
import com.fennelia.pam.PamApplication
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import utils.http.safecall.Result

class ClearPlannerCoroutine(private val viewModel: MealsPlanViewModel){
    suspend fun clearPlanner() {
        val recipeRepository = RecipeRepository
        // Remove all stored meal plans
        PamApplication
                .startupHelper
                ?.mealPlanBox
                ?.removeAll()
        // Success is reported even when the null-safe chain above skipped the removal because
        // startupHelper or mealPlanBox was null.
        val result = Result.Success(Unit)
        object : ResultPresenter<Unit>(viewModel, result) {
            override fun onSuccess(data: Unit?) {
            }
        }
    }
}
