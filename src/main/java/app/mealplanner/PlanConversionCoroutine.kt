package app.mealplanner

import app.common.presenter.ResultPresenter
import app.common.UtilityFunctions
import app.recipe.repository.RecipeRepository
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.RecipesListResponse
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import com.fennelia.pam.ui.myplan.PlannerDay
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel

/**
 * Call for converting plan data source to meal plan
 */
class PlanConversionCoroutine(private val viewModel: MealsPlanViewModel, private val plan: Plan?){
    suspend fun planConversion() {
        // Get recipes for converting the plan into meal plans and setting them on the view model
        val result =
            RecipeRepository.getRecipesList(
                query = null,
                sortOptions = null,
                filterGroups = null,
                unitSystem = UtilityFunctions.getMeasurementSystem(viewModel.getApplication())
            )
        object : ResultPresenter<RecipesListResponse>(viewModel, result) {
            override fun onSuccess(data: RecipesListResponse?) {
                val recipes = (data as List<Recipe>?)

                // Clear out any existing meal plans
                viewModel.plans.clear()

                // A null plan or null slots simply leave the plans list empty.
                for (slot in plan?.slots ?: emptyList()) {
                    // A slot's day is matched by enum ordinal, and a null day counts as 0; any day
                    // outside the ordinal range throws instead of being skipped.
                    val plannerDay = (slot.day ?: 0).let { dayAsInt ->
                        PlannerDay.values().find { it.ordinal == dayAsInt }
                            ?: throw RuntimeException("Could not convert integer representation ($dayAsInt) of PlannerDay to enum equivalent.")
                    }

                    for (entry in slot.entries ?: emptyList()) {
                        // Entries with a null or blank uuid are skipped.
                        entry.uuid?.takeUnless { it.isBlank() } ?: continue

                        // If a meal plan, for that recipe, has already been added to the list to be displayed then add the
                        // plannerDay to its plannedDays otherwise create and add a new meal plan to the list to be displayed
                        viewModel.plans.find { it.recipeId == entry.uuid }?.let {
                            // A recipe that appears on several days becomes one meal plan; for
                            // example, a recipe on days 0 and 3 gives a single plan with
                            // plannedDays [0, 3].
                            it.plannedDays += plannerDay
                        } ?: run {
                            // A new meal plan is kept only when its recipe is found in the fetched
                            // list; entries whose recipe is missing are dropped.
                            val mealPlan = MealPlan(dbId = 0, recipeId = entry.uuid ?: "", recipe = null, plannedDays = listOf(plannerDay))
                            recipes
                                // Find the full Recipe object with a matching ID
                                ?.find { it.identifier == entry.uuid }
                                ?.let {
                                    mealPlan
                                        .apply { recipe = it }
                                        .let { viewModel.plans.add(it) }
                                }
                        }
                    }
                }

                // Set whether user has any meals added to their plan in order to show or hide empty state
                viewModel.empty.value = viewModel.plans.isNotEmpty()
            }
        }
    }
}
