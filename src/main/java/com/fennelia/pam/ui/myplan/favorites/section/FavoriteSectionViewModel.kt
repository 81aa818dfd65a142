/*
 * Holds the favorites screen state: the current content type, one adapter per type and a
 * needsReload flag. loadFavoritesContent fetches favorites for the current type inside
 * viewModelScope and hands the response to FavoriteGroupCallback, which writes back into this
 * model. The c override reloads only when needsReload is set and the current type appears in the
 * shared trackedItems. Showing an error sets needsReload, and clearing it starts a new load.
 */
package com.fennelia.pam.ui.myplan.favorites.section

import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z_2

import com.fennelia.pam.ui.common.BaseViewModel
import com.fennelia.pam.ui.recipes.RecipeBindingItem
import com.fennelia.pam.ui.workouts.WorkoutBindingItem

import content.ContentType
import favorites.FavoritesSource

import kotlinx.coroutines.launch

/**
 * Favorite fragment view-model.
 */
class FavoriteSectionViewModel : BaseViewModel() {

    /**
     * Favorites contents type (recipes/workouts)
     */
    val contentType = z_2<ContentType>().apply { k(ContentType.EXTERNAL) }

    /**
     * Recipe adapter items.
     */
    val recipeAdapter = sd.a_2<RecipeBindingItem>(0)

    /**
     * Workout adapter items.
     */
    val workoutAdapter = sd.a_2<WorkoutBindingItem>(0)

    /**
     * Boolean indicating if reloading/refreshing is needed.
     */
    var needsReload = false

    companion object {
        /**
         * This list lives in the companion, so every instance shares it. c removes an entry when
         * it acts on it, so each addition causes at most one reload.
         */
        val trackedItems = ArrayList<ContentType>()
    }

    /**
     * Load favorites content based on current content type.
     */
    fun loadFavoritesContent() {
        BaseViewModel.showLoadedState(this)
        workoutAdapter.J()
        // The request runs in viewModelScope, so it is cancelled when the view-model is cleared. A
        // null contentType is requested as EXTERNAL.
        viewModelScope.launch {
            FavoriteGroupCallback(
                this@FavoriteSectionViewModel,
                FavoritesSource().getFavorites(
                    contentType.d() ?: ContentType.EXTERNAL,
                    true
                )
            )
        }
    }


    /**
     * Both conditions must hold. When they do, both adapters get J and a fresh load starts.
     * needsReload is not reset here.
     */
    override fun c(owner: u_2) {
        if (needsReload) {
            if (trackedItems.contains(contentType.d())) {
                trackedItems.remove(contentType.d() ?: ContentType.EXTERNAL)
                recipeAdapter.J()
                workoutAdapter.J()
                loadFavoritesContent()
            }
        }
    }

    override fun showError(message: String?) {
        super.showError(message)
        needsReload = true
    }

    override fun clearErrorMessage() {
        super.clearErrorMessage()
        // Clearing an error immediately retries the load for the current content type.
        loadFavoritesContent()
    }
}
