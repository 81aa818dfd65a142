package app.recipe.detail;

import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel;

public final class DetailLoadingResetRunnable implements Runnable {
    public final RecipeDetailViewModel owner;

    public DetailLoadingResetRunnable(RecipeDetailViewModel recipeDetailViewModel) {
        this.owner = recipeDetailViewModel;
    }

    @Override
    public final void run() {
        // Clears the detail view model's loading flag (the one loadRecipeDetail sets) with false.
        this.owner.isRefreshing.setValue(Boolean.FALSE);
    }
}
