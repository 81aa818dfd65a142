/*
 * Drives the recipe list screen by clearing the adapter, asking RecipeRepository for recipes with
 * the current query, sort options, filters and measurement system, and then filling both the
 * adapter and recipesList from the result. loadData and clearError both route into that same load.
 * The adapter has to be assigned before any load starts.
 */
package com.fennelia.pam.ui.recipes

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.RecipesListResponse
import com.fennelia.pam.ui.common.SearchViewModel
import app.common.presenter.ResultPresenter
import app.common.UtilityFunctions
import app.recipes.binding.LoadingResetRunnable
import app.recipes.binding.RecipeBindingItem
import app.recipe.repository.RecipeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecipesViewModel(application: Application) : SearchViewModel(application), LifecycleObserver {

    val recipesList = MutableLiveData<RecipesListResponse?>(null)

    /**
     * Must be set from outside before loadRecipesList runs, or the first clear() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipesFastItemAdapter: FastItemAdapter<RecipeBindingItem>

    // A new load replaces the one still running, so two loads never both fill the cleared adapter.
    private var loadJob: Job? = null

    init {
        primaryColorRes.value = R.color.recipe_main
    }

    fun loadRecipesList() {
        isRefreshing.value = true
        isSearching.value = false
        // Cleared before the request, so rows from the previous query are gone while the new one
        // is loading.
        recipesFastItemAdapter.clear()

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val isEmptySearch = queryText.isNullOrEmpty()
            // Filters are only sent while no search query is entered
            val filterGroups = if (isEmptySearch) filterGroups else null

            val result = RecipeRepository.getRecipesList(
                queryText,
                sortOptions,
                filterGroups,
                UtilityFunctions.getMeasurementSystem(getApplication())
            )

            object : ResultPresenter<RecipesListResponse>(this@RecipesViewModel, result) {
                override fun onSuccess(result: RecipesListResponse?) {
                    // A null result adds no rows, and isNullOrEmpty then marks the list as empty.
                    result?.forEach { recipe ->
                        recipesFastItemAdapter.add(RecipeBindingItem(recipe))
                    }
                    recipesList.value = result
                    isEmpty.value = result.isNullOrEmpty()
                    // Handler() with no Looper binds to the calling thread, which here is the main
                    // thread that viewModelScope uses, and the runnable fires 300 ms later.
                    Handler().postDelayed(
                        LoadingResetRunnable(this@RecipesViewModel),
                        300
                    )
                }

                // Sets isEmpty back to false whatever onSuccess wrote, so the final value depends
                // on which of the two ResultPresenter calls comes last.
                override fun onComplete() {
                    isEmpty.value = false
                    isSearching.value = true
                }
            }
        }
    }

    override fun loadData() = loadRecipesList()

    /**
     * Only the refresh indicator is stopped, and the message goes unused.
     */
    override fun showError2(message: String?) {
        isRefreshing.value = false
    }

    /**
     * The retry reloads with the query, sort and filters that are current then.
     */
    override fun clearError() {
        super.clearError()
        loadRecipesList()
    }
}
