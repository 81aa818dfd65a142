/*
 * Likes the recipe with the stored id via the shared recipe API.
 */
package app.recipe.remote

import com.fennelia.pam.data.recipe.objects.likes.LikeResponse

class LikeRecipeFetcher(private val recipeId: String) {

    suspend fun fetch(): LikeResponse {
        return RecipeDataSource.api.likeRecipe(recipeId)
    }
}
