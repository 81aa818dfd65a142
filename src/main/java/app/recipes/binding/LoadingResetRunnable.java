package app.recipes.binding;

import com.fennelia.pam.ui.recipes.RecipesViewModel$a$a;

public final class LoadingResetRunnable implements Runnable {
    public final RecipesViewModel$a$a owner;

    public LoadingResetRunnable(RecipesViewModel$a$a recipesViewModel$a$a) {
        this.owner = recipesViewModel$a$a;
    }

    @Override
    public final void run() {
        // Reaches the outer view model's loading field through the enclosing references and passes
        // false.
        this.owner.this$1.this$0.loading.i(Boolean.FALSE);
    }
}
