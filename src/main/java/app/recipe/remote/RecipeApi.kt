package app.recipe.remote

import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.RecipesListResponse
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for recipes and recipe likes. Every call is a suspend function.
 */
interface RecipeApi {
    /**
     * Retrofit URL-encodes id into the path segment.
     */
    @GET("recipes/{id}")
    suspend fun getRecipeDetail(@Path("id") id: String): Recipe

    /**
     * A null query value is left out of the URL by Retrofit, so any of the three filters can be
     * omitted.
     */
    @GET("recipes")
    suspend fun getRecipesList(
        @Query("searchText") searchText: String?,
        @Query("sortOption") sortOption: String?,
        @Query("tagFilters") tagFilters: String?
    ): RecipesListResponse

    /**
     * POST with no body: only the id in the path selects which like count to decrease.
     */
    @POST("likes/{id}/decrease")
    suspend fun unlikeRecipe(@Path("id") id: String): UnlikeResponse

    /**
     * Counterpart of unlikeRecipe. It also has no body and is keyed only by the path id.
     */
    @POST("likes/{id}/increase")
    suspend fun likeRecipe(@Path("id") id: String): LikeResponse
}
