package app.recipe.repository

import app.common.UnitSystem
import app.recipe.remote.LikeRecipeFetcher
import app.recipe.remote.RecipeDataSource
import app.recipe.remote.RecipeDetailFetcher
import app.recipe.remote.RecipesListFetcher
import app.recipe.remote.UnlikeRecipeFetcher
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.RecipesListResponse
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse
import kotlinx.coroutines.withContext
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import utils.http.safecall.TimedCache
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall

/**
 * Source of recipe data: recipe lists come from the remote data source,
 * the unfiltered list is cached.
 *
 * ## Local storage
 *   Favourite/like state is mirrored in ObjectBox ([RecipeLike]).
 */
object RecipeRepository {

    // The object itself, for callers that reach it as RecipeRepository.instance.
    @JvmField
    val instance: RecipeRepository = this

    private val recipesCache = TimedCache<RecipesListResponse>(null)

    suspend fun getRecipesList(
        query: String?,
        sortOptions: List<SortOption>?,
        filterGroups: List<FilterGroup>?,
        unitSystem: UnitSystem?
    ): Result<RecipesListResponse> {
        // Cache only when no query, sort or filter is given.
        val hasFilters = !query.isNullOrEmpty() || sortOptions != null || filterGroups != null
        if (!hasFilters) {
            val cached = recipesCache.get()
            if (cached != null) return Result.Success(cached)
        }
        // The fetch runs on the data source dispatcher, and safeApiCall turns thrown errors into a
        // Result.
        val result = withContext(RecipeDataSource.dispatcher) {
            safeApiCall {
                RecipesListFetcher(
                    query = query,
                    sortOptions = sortOptions,
                    filterGroups = filterGroups,
                ).fetch()
            }
        }
        // Only unfiltered results are stored, and a failed result is stored too, so an error is
        // replayed until the cache is reset.
        if (!hasFilters) recipesCache.put(result)
        return result
    }

    /**
     * One recipe's detail, fetched from the remote data source.
     */
    suspend fun getRecipe(recipeId: String): Result<Recipe> {
        return withContext(RecipeDataSource.dispatcher) {
            safeApiCall { RecipeDetailFetcher(recipeId).fetch() }
        }
    }

    /**
     * Marks a recipe as liked.
     *
     * Stores the like locally in ObjectBox if it is not there yet,
     * then sends the like to the backend.
     */
    suspend fun likeRecipe(recipeId: String): Result<LikeResponse> {
        // Local like state is written before the network call, so it stays changed even when the
        // backend call fails.
        val alreadyLiked = PamApplication.startupHelper?.recipeLikeBox
            ?.query()?.equal(RecipeLike_.recipeID, recipeId)?.build()?.findFirst() != null
        // Checking first keeps a single local row per recipe when liking twice.
        if (!alreadyLiked) {
            PamApplication.startupHelper?.recipeLikeBox
                ?.put(RecipeLike(id = 0L, recipeID = recipeId))
        }
        return withContext(RecipeDataSource.dispatcher) {
            safeApiCall { LikeRecipeFetcher(recipeId).fetch() }
        }
    }

    /**
     * Removes a recipe from liked.
     *
     * Removes the like locally from ObjectBox, then sends the unlike to the backend.
     */
    suspend fun unlikeRecipe(recipeId: String): Result<UnlikeResponse> {
        val existing = PamApplication.startupHelper?.recipeLikeBox
            ?.query()?.equal(RecipeLike_.recipeID, recipeId)?.build()?.findFirst()
        // Only the first matching row is removed; the backend unlike is sent even when nothing was
        // stored.
        if (existing != null) {
            PamApplication.startupHelper?.recipeLikeBox?.remove(existing.id)
        }
        return withContext(RecipeDataSource.dispatcher) {
            safeApiCall { UnlikeRecipeFetcher(recipeId).fetch() }
        }
    }

    /**
     * Whether the recipe is liked on this device (a RecipeLike row exists for it).
     */
    suspend fun hasState(recipeId: String): Result<Boolean> {
        val like = PamApplication.startupHelper?.recipeLikeBox
            ?.query()?.equal(RecipeLike_.recipeID, recipeId)?.build()?.findFirst()
        return Result.Success(like != null)
    }

    /**
     * All stored meal plans (recipes with their planned days).
     */
    suspend fun getMealsPlan(): Result<List<MealPlan>?> {
        return Result.Success(PamApplication.startupHelper?.mealPlanBox?.all)
    }

    /**
     * Deletes every stored meal plan.
     */
    suspend fun removeAllMealPlans() {
        PamApplication.startupHelper?.mealPlanBox?.removeAll()
    }
}
