package app.recipe.remote

import com.fennelia.pam.data.recipe.objects.Recipe

/**
 * Loads one recipe's detail from the remote data source, bound to a single recipe id.
 */
class RecipeDetailFetcher(private val recipeId: String) {

    suspend fun fetch(): Recipe {
        return RecipeRemoteDataSource.remoteDataSource.getRecipeDetail(recipeId)
    }
}
