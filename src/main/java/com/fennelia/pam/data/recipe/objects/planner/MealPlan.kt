package com.fennelia.pam.data.recipe.objects.planner

import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.ui.myplan.PlannerDay

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity holding lists and a nested Recipe, which the store needs converters to persist.
 */
@Entity
data class MealPlan(
    @Id var dbId: Long,
    var recipeId: String,
    var recipe: Recipe?,
    var plannedDays: List<PlannerDay>
)
