/*
 * Unlikes the recipe with the stored id via the shared recipe API.
 */
package app.recipe.remote

import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse

class UnlikeRecipeFetcher(private val recipeId: String) {

    suspend fun fetch(): UnlikeResponse {
        return RecipeDataSource.api.unlikeRecipe(recipeId)
    }
}
