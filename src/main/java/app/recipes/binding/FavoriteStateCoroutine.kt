/*
 * Restores a recipe row's favorite flag and heart from likes stored on the device. The recipe
 * counts as favorited when a stored like with its identifier exists. The animation jumps straight
 * to its last or first frame without playing.
 */
package app.recipes.binding

import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_
import app.databinding.ItemRecipesBinding
import utils.http.safecall.Result

suspend fun favoriteState(item: RecipeBindingItem, binding: ItemRecipesBinding) {
    val id = item.recipe.identifier ?: ""

    // If startupHelper or the like box is null, the chain yields null, so the recipe reads as not
    // favorited.
    var result = Result.Success(PamApplication.startupHelper?.recipeLikeBox?.query()?.let {
        it.equal(RecipeLike_.recipeID, id)
        it.build().findFirst()
    } != null
    )

    if (result is Result.Success) {
        item.isFavorite = result.data
        val animation = binding.favoriteAnimation
        animation.setProgress(if (item.isFavorite) 1f else 0f)
    }
}
