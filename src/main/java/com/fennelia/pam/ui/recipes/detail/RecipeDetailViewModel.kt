/*
 * Backs the recipe detail screen. loadRecipeDetail fetches one recipe through safeApiCall on
 * RecipeDataSource.dispatcher and, in a separate coroutine, refreshes the like state, then
 * publishes the recipe, like label and entitlement into LiveData. onLikeButtonPressed flips
 * favoriteState at once, animates, and sends a like or unlike whose returned count updates the
 * stored recipe and the label. recipeId and favoriteAnimation are lateinit, so loadRecipeDetail
 * and the view must set them before clearError or a like press.
 */
package com.fennelia.pam.ui.recipes.detail

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse
import app.common.BaseViewModel
import app.common.presenter.ResultPresenter
import app.common.UtilityFunctions
import app.billing.listener.IapManager
import app.recipe.remote.RecipeDataSource
import app.recipe.remote.RecipeDetailFetcher
import app.recipe.repository.RecipeRepository
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall
import app.recipe.detail.DetailLoadingResetRunnable
import app.recipe.detail.RecipeLikeStateRefresher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fennelia.pam.data.recipe.objects.Recipe

class RecipeDetailViewModel(application: Application) : BaseViewModel(application), LifecycleObserver {

    val recipeData = MutableLiveData<Recipe?>(null)
    @JvmField val favoriteState = MutableLiveData<Boolean>(false)
    /**
     * Shows "0" until a loaded recipe or a like response supplies a count.
     */
    @JvmField val likesLabel = MutableLiveData<String>("0")

    lateinit var recipeId: String
    /**
     * Assigned by the view and used only by onLikeButtonPressed.
     */
    lateinit var favoriteAnimation: LottieAnimationView

    override fun showError2(message: String?) {
        isRefreshing.value = false
    }

    fun loadRecipeDetail(recipeId: String) {
        this.recipeId = recipeId
        isRefreshing.value = true
        isSearching.value = false

        // This fetch and the like-state refresh below run as independent coroutines with no order
        // between them.
        viewModelScope.launch {
            val measureSystem = UtilityFunctions.getMeasurementSystem(getApplication())
            val result = withContext(RecipeDataSource.dispatcher) {
                safeApiCall { RecipeDetailFetcher(recipeId).fetch() }
            }
            object : ResultPresenter<Recipe>(this@RecipeDetailViewModel,result) {
                override fun onSuccess(result: Recipe?) {
                    recipeData.value = result
                    likesLabel.value =
                        UtilityFunctions.formatCount(result?.likes)
                    // hasConnection receives the entitlement check for the recipe's virtual goods
                    // identifiers, and a null recipe or meta passes null to it.
                    hasConnection.value =
                        IapManager.isEntitled(result?.meta?.virtualGoodsIdentifiers)
                    Handler().postDelayed(
                        DetailLoadingResetRunnable(this@RecipeDetailViewModel),
                        300
                    )
                }

                override fun onComplete() {
                    isSearching.value = true
                }
            }
        }

        viewModelScope.launch {
            RecipeLikeStateRefresher(this@RecipeDetailViewModel).refreshLikeState()
        }
    }

    override fun clearError() {
        super.clearError()
        loadRecipeDetail(recipeId)
    }

    fun onLikeButtonPressed() {
        // A null value counts as false, so the first press turns the favorite on.
        favoriteState.value = !(favoriteState.value ?: false)

        if (favoriteState.value == true) {
            favoriteAnimation.playAnimation()
        } else {
            // Setting progress to 0 shows the animation's first frame instead of playing it
            // backwards.
            favoriteAnimation.progress = 0f
        }

        viewModelScope.launch {
            val result = if (favoriteState.value == true) {
                RecipeRepository.likeRecipe(recipeId)
            } else {
                RecipeRepository.unlikeRecipe(recipeId)
            }

            // Only a success touches the counts, and otherwise the label and recipe keep their
            // earlier values.
            if (result is Result.Success) {
                // Falls back to the stored count if the response is neither type; for example,
                // with 12 stored likes and a LikeResponse of 13, the label becomes
                // formatCount(13).
                var likeCount = recipeData.value?.likes
                val data = result.data
                if (data is LikeResponse) {
                    likeCount = data.likeCount
                } else if (data is UnlikeResponse) {
                    likeCount = data.likeCount
                }
                // This changes the Recipe object in place without setting recipeData.value, so
                // observers of recipeData are not notified and only likesLabel emits.
                recipeData.value?.likes = likeCount
                likesLabel.value = UtilityFunctions.formatCount(likeCount)
            }
        }
    }
}
