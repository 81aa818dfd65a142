/*
 * Lists recipes from the shared recipe API for an optional search query, sending the selected sort
 * and filter ids derived from the given options.
 */
package app.recipe.remote

import app.common.UtilityFunctions
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.data.recipe.objects.RecipesListResponse

class RecipesListFetcher(
    private val query: String?,
    private val sortOptions: List<SortOption>?,
    private val filterGroups: List<FilterGroup>?
) {

    /**
     * The query is passed through as given, possibly null.
     */
    suspend fun fetch(): RecipesListResponse {
        return RecipeDataSource.api.listRecipes(
            query,
            UtilityFunctions.getSelectedSortId(sortOptions),
            UtilityFunctions.getSelectedFilterIds(filterGroups))
    }
}
