/*
 * Click handler for a card's like button. It flips the card's selected state and animation at
 * once, then sends a like or unlike request in the background. On success, it writes the returned
 * count to the card and to its counter view.
 */
package app.ui.home

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse
import app.common.UtilityFunctions
import app.recipe.repository.RecipeRepository
import utils.http.safecall.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeClickListener(
    private val viewHolder: CardItem.CardViewHolder,
    private val item: CardItem,
    private val lottieView: LottieAnimationView?,
    // Holds the likes counter view; read only once the request has finished
    private val likesRef: Ref.ObjectRef<TextView?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        item.selected = !item.selected
        CardItem.CardViewHolder.setFavoriteProgress(viewHolder, lottieView, item.selected, true)

        // GlobalScope is not bound to the view, so the request still completes after the screen
        // goes away.
        GlobalScope.launch {

            val recipeID = item.card.reference?.identifier ?: ""
            val result = if (item.selected) RecipeRepository.likeRecipe(recipeID) else RecipeRepository.unlikeRecipe(recipeID)

            // On failure the toggled state stays and the count is left unchanged.
            if (result is Result.Success) {
                // Keeps the current count if the response is neither type.
                var likeCount: Int? = item.card.reference?.likes
                when (val resp = result.data) {
                    is LikeResponse -> likeCount = resp.likeCount
                    is UnlikeResponse -> likeCount = resp.likeCount
                }

                item.card.reference?.likes = likeCount
                // View updates must run on the main thread.
                withContext(Dispatchers.Main) { likesRef.element?.text = UtilityFunctions.formatCount(likeCount) }
            }

        }
    }
}
