/*
 * Toggles a recipe's favorite state when its heart is tapped. The flag and animation change at
 * once, before the server answers. A background coroutine then likes or unlikes the recipe in the
 * repository and writes the returned like count into the recipe and the likes label. If the result
 * is not a success, the flag and animation stay toggled and the count is left unchanged.
 */
package app.recipes.binding

import android.view.View
import app.recipe.repository.RecipeRepository
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse
import app.databinding.ItemRecipesBinding
import app.common.UtilityFunctions
import utils.http.safecall.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteClickListener(private val item: RecipeBindingItem, private val binding: ItemRecipesBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is flipped first, so both the animation branch and the like/unlike choice read
        // the new state.
        item.isFavorite = !item.isFavorite
        val animation = binding.favoriteAnimation

        if (item.isFavorite) animation.playAnimation() else animation.setProgress(0f)

        GlobalScope.launch {
            with(item) {
                val id = recipe.identifier ?: ""
                val result = if (item.isFavorite) RecipeRepository.likeRecipe(id) else RecipeRepository.unlikeRecipe(id)

                if (result is Result.Success) {
                    // Starting from the current count means a success whose data is neither
                    // response type keeps the stored likes.
                    var likes: Int? = recipe.likes

                    when(result.data) {
                        is LikeResponse -> likes = result.data.likeCount
                        is UnlikeResponse -> likes = result.data.likeCount
                    }
                    recipe.likes = likes

                    // GlobalScope.launch with no dispatcher runs off the main thread, so the label
                    // is updated back on Main.
                    withContext(Dispatchers.Main) {
                        binding.likes.text = UtilityFunctions.formatCount(likes)
                    }
                }

            }
        }
    }
}
