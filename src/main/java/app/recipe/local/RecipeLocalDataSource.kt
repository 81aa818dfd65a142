package app.recipe.local

import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import com.fennelia.pam.data.recipe.objects.planner.MealPlan_
import com.fennelia.pam.ui.myplan.PlannerDay
import utils.http.safecall.Result

object RecipeLocalDataSource {

    /**
     * Stores the plan for the recipe, replacing an existing one,
     * or removes the existing plan when no days are planned.
     */
    fun savePlan(recipe: Recipe, plannedDays: List<PlannerDay>): Result<Unit> {
        val mealPlan = MealPlan(
            dbId = 0L,
            recipeId = recipe.identifier ?: "",
            recipe = recipe,
            plannedDays = plannedDays
        )
        // A recipe without identifier is stored and looked up under the empty key, so all such
        // recipes share one plan.
        val existingPlan = PamApplication
            .startupHelper?.mealPlanBox
            ?.query()
            ?.equal(MealPlan_.recipeId, recipe.identifier ?: "")
            ?.build()
            ?.findFirst()

        val willBePlanned = plannedDays.isNotEmpty()
        if (willBePlanned) {
            if (existingPlan != null) {
                // Reusing the stored dbId makes put overwrite that row instead of inserting a
                // second plan for the same recipe.
                mealPlan.dbId = existingPlan.dbId
            }
            PamApplication
                .startupHelper?.mealPlanBox
                ?.put(mealPlan)
        } else if (!willBePlanned && existingPlan != null) {
            PamApplication
                .startupHelper?.mealPlanBox
                ?.remove(existingPlan)
        }
        // Always reports success, even when the box is unavailable and nothing was written.
        return Result.Success(Unit)
    }

    /**
     * Replace the entire local meal-plan table with the given list.
     * Nothing is diffed; the table is overwritten.
     */
    suspend fun addPamMealPlans(plans: List<MealPlan>): Result<Unit> {
        // The table is cleared before refilling, so plans without a recipe are dropped and plans
        // with no days are not stored.
        PamApplication.startupHelper?.mealPlanBox?.removeAll()
        for (plan in plans) {
            savePlan(plan.recipe ?: continue, plan.plannedDays)
        }
        return Result.Success(Unit)
    }
}
