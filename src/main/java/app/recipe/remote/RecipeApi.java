/*
 * Declares suspending Retrofit calls that fetch one recipe or a searched, sorted and tag-filtered
 * list, and that POST to a recipe's likes increase or decrease path by id.
 */
package app.recipe.remote;

import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.recipe.objects.RecipesListResponse;
import com.fennelia.pam.data.recipe.objects.likes.LikeResponse;
import com.fennelia.pam.data.recipe.objects.likes.UnlikeResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RecipeApi {
    @GET("recipes/{id}")
    Object getRecipe(@Path("id") String id, Continuation<? super Recipe> continuation);

    /**
     * Any null query argument is dropped from the URL, so callers can leave out search, sort or
     * tag filters.
     */
    @GET("recipes")
    Object listRecipes(
        @Query("searchText") String searchText,
        @Query("sortOption") String sortOption,
        @Query("tagFilters") String tagFilters,
        Continuation<? super RecipesListResponse> continuation);

    /**
     * Both like calls send no body; the id goes only into the path.
     */
    @POST("likes/{id}/decrease")
    Object unlikeRecipe(@Path("id") String id, Continuation<? super UnlikeResponse> continuation);

    @POST("likes/{id}/increase")
    Object likeRecipe(@Path("id") String id, Continuation<? super LikeResponse> continuation);
}
