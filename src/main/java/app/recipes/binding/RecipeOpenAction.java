/*
 * Click handler for the recipes list that opens the detail screen for the tapped item's recipe,
 * using the fragment's context.
 */
package app.recipes.binding;

import android.content.Context;
import android.view.View;

import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RecipeOpenAction extends Lambda<Boolean> implements Function4<View, IAdapter<RecipeBindingItem>, RecipeBindingItem, Integer, Boolean> {
    public final RecipesFragment owner;

    public RecipeOpenAction(RecipesFragment recipesFragment) {
        super(4);
        this.owner = recipesFragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter<RecipeBindingItem> adapter, RecipeBindingItem recipeBindingItem, Integer position) {
        Context context = this.owner.getContext();
        // A fragment without a context opens nothing; a recipe with a null identifier is opened
        // with an empty string.
        if (context != null) {
            String identifier = recipeBindingItem.recipe.getIdentifier();
            RecipeDetailActivity.start(context, identifier != null ? identifier : "");
        }
        // Returning false leaves the click unconsumed, so the adapter's other click handling can
        // still run.
        return Boolean.FALSE;
    }
}
