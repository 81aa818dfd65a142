package app.recipes.binding;

import com.fennelia.pam.ui.recipes.RecipesViewModel;

public final class LoadingResetRunnable implements Runnable {
    public final RecipesViewModel owner;

    public LoadingResetRunnable(RecipesViewModel recipesViewModel) {
        this.owner = recipesViewModel;
    }

    @Override
    public final void run() {
        // Clears the view model's loading flag (the one loadRecipesList sets) with false.
        this.owner.isRefreshing.setValue(Boolean.FALSE);
    }
}
