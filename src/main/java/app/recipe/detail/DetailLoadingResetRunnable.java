package app.recipe.detail;

import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel$a$a;

public final class DetailLoadingResetRunnable implements Runnable {
    public final RecipeDetailViewModel$a$a owner;

    public DetailLoadingResetRunnable(RecipeDetailViewModel$a$a recipeDetailViewModel$a$a) {
        this.owner = recipeDetailViewModel$a$a;
    }

    @Override
    public final void run() {
        // Walks the enclosing references to the detail view model's loading field and passes
        // false.
        this.owner.this$1.this$0.loading.i(Boolean.FALSE);
    }
}
