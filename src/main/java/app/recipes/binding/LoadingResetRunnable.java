/*
 * A Runnable that, when run, sets the recipes view model's isRefreshing value to false.
 */
package app.recipes.binding;

import com.fennelia.pam.ui.recipes.RecipesViewModel;

public final class LoadingResetRunnable implements Runnable {
    public final RecipesViewModel owner;

    public LoadingResetRunnable(RecipesViewModel recipesViewModel) {
        this.owner = recipesViewModel;
    }

    @Override
    public final void run() {
        this.owner.isRefreshing.setValue(Boolean.FALSE);
    }
}
