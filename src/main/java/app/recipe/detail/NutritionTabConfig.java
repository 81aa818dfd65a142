/*
 * Sets each tab's label for a TabLayoutMediator from the nutrition_tabs_array string array, read
 * through the owning fragment's resources.
 */
package app.recipe.detail;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Recipe;

public final class NutritionTabConfig implements TabLayoutMediator.TabConfigurationStrategy {
    public final RecipeDetailFragment owner;

    public NutritionTabConfig(RecipeDetailFragment recipeDetailFragment, Recipe recipe) {
        this.owner = recipeDetailFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Position i indexes the array directly, so tab 2 takes the third string and the array
        // needs one entry per tab.
        tab.setText(this.owner.getResources().getStringArray(R.array.nutrition_tabs_array)[i]);
    }
}
