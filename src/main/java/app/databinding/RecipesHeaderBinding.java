/*
 * Abstract binding for the recipes header layout. It exposes the image and title views and a
 * RecipesViewModel slot that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecipesHeaderBinding extends ViewDataBinding {

    // Constructor
    public RecipesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView secondaryText
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.TextView tertiaryText
    ) {
        // Of the four views passed in, image and title are the two kept in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    // Final
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;

    // Bindables
    public com.fennelia.pam.ui.recipes.RecipesViewModel recipesViewModel;
    // Methods
    public abstract void setViewModel(@Nullable com.fennelia.pam.ui.recipes.RecipesViewModel ViewModel);

}
