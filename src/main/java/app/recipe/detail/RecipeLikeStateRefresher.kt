/*
 * Checks the local like store for the view model's recipe and passes the liked flag through a
 * ResultPresenter into the view model's favorite state and its animation.
 */
package app.recipe.detail

import app.common.presenter.ResultPresenter
import utils.http.safecall.Result
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.recipe.objects.likes.RecipeLike_
import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel

internal class RecipeLikeStateRefresher(private val viewModel: RecipeDetailViewModel) {
    fun refreshLikeState() {
        val recipeId = viewModel.recipeId

        // A recipe counts as liked when a stored like exists for its id
        val like = PamApplication.startupHelper?.recipeLikeBox
            ?.query()
            ?.equal(RecipeLike_.recipeID, recipeId)
            ?.build()
            ?.findFirst()

        // Always a Success: a missing startup helper and a missing like both give false here.
        val result: Result<Boolean?> = Result.Success(like != null)

        object : ResultPresenter<Boolean?>(viewModel, result) {
            override fun onSuccess(data: Boolean?) {
                viewModel.favoriteState.value = data

                // Sets the animation straight to its end frame without playing it; false and null
                // both reset it to 0.
                viewModel.favoriteAnimation.progress = if (data == true) 1f else 0f
            }

            override fun onComplete() {
                viewModel.isSearching.value = true
            }
        }
    }
}
