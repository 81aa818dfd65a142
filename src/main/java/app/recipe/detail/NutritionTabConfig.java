package app.recipe.detail;

import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Recipe;

public final class NutritionTabConfig implements d.e.a.d.b0.e.b {
    public final RecipeDetailFragment owner;

    public NutritionTabConfig(RecipeDetailFragment recipeDetailFragment, Recipe recipe) {
        this.owner = recipeDetailFragment;
    }

    @Override
    public final void a(TabLayout.g tab, int i) {
        // Each tab's string is taken from nutrition_tabs_array by position. The array needs an
        // entry for every tab, or indexing throws.
        tab.a(this.owner.t().getStringArray(R.array.nutrition_tabs_array)[i]);
    }
}
