/*
 * Opens the recipe detail screen for the tapped item's recipe, using the context of the item's
 * fragment.
 */
package app.mealplanner;

import android.content.Context;
import android.view.View;

import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity;

public final class OpenRecipeClickListener implements View.OnClickListener {

    public final MealPlanItem item;

    public OpenRecipeClickListener(MealPlanItem mealPlanItem) {
        this.item = mealPlanItem;
    }

    @Override
    public final void onClick(View view) {
        String str;

        Context context = this.item.fragment.getContext();
        // A detached fragment has no context, so the tap is ignored.
        if (context != null) {
            Recipe recipe = this.item.mealPlan.getRecipe();
            // A missing recipe or identifier falls back to an empty string, and the detail screen
            // is started with it anyway.
            if (recipe == null || (str = recipe.getIdentifier()) == null) {
                str = "";
            }
            RecipeDetailActivity.start(context, str);
        }
    }
}
