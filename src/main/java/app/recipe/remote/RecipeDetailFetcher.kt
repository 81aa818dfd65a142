/*
 * Loads one recipe by stored id; invoking the object itself runs the same fetch.
 */
package app.recipe.remote

import com.fennelia.pam.data.recipe.objects.Recipe

class RecipeDetailFetcher(private val recipeId: String) : suspend () -> Recipe {
    override suspend fun invoke(): Recipe = fetch()


    suspend fun fetch(): Recipe {
        return RecipeDataSource.api.getRecipe(recipeId)
    }
}
