/*
 * Asks the repository for a recipe's like state and, on success, sets the card's selected state
 * and its animation; on failure nothing changes.
 */
package app.ui.home

import com.airbnb.lottie.LottieAnimationView
import app.recipe.repository.RecipeRepository
import utils.http.safecall.Result

/**
 * Must run in a coroutine, and the view update happens on the caller's dispatcher.
 */
suspend fun likeStateCoroutine(viewHolder: CardItem.CardViewHolder, item: CardItem, lottieView: LottieAnimationView?) {
    val recipeIdentifier = item.card.reference?.identifier ?: ""
    val hasStateResult = RecipeRepository.hasState(recipeIdentifier)
    if (hasStateResult is Result.Success) {
        item.selected = hasStateResult.data
        CardItem.CardViewHolder.setFavoriteProgress(viewHolder, lottieView, item.selected, false)
    }
}
