/*
 * Abstract base for the recipes screen binding. It holds the screen's views and included-layout
 * bindings as final fields, each set once by the constructor, plus the current RecipesViewModel
 * and an abstract setter. Its shape matches the blogs base, with a header binding in place of the
 * empty-state one and an added add button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecipesBinding extends ViewDataBinding {

    // Constructor
    public RecipesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , app.databinding.RecipesHeaderBinding headerLayout
        , app.databinding.ErrorLayoutBinding errorLayout
        , android.widget.Button backButton
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.PlannerItemBindingBase premiumBanner
        , app.databinding.StatusBaseBinding premiumBannerGradient
        , com.fennelia.pam.ui.common.LoadingAnimation loadingAnimation
        , android.widget.TextView subtitleText
        , android.widget.Space spacer
        , app.databinding.AbstractSearchBinding searchMode
        , android.widget.EditText searchInput
        , com.fennelia.pam.utils.views.CenteredIconButton addButton
        , android.view.View divider
        , android.widget.TextView emptyText
    ) {
        // _localFieldCount sizes the base class's table of observed fields, one slot per field id
        // a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.errorLayout = errorLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.premiumBanner = premiumBanner;
        this.premiumBannerGradient = premiumBannerGradient;
        this.loadingAnimation = loadingAnimation;
        this.subtitleText = subtitleText;
        this.searchMode = searchMode;
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.divider = divider;
        this.emptyText = emptyText;
    }

    // Final
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    /**
     * headerLayout, errorLayout, premiumBanner, premiumBannerGradient and searchMode are bindings
     * of included layouts, not views; their views are reached through getRoot and their own
     * fields.
     */
    @NonNull
    public final app.databinding.RecipesHeaderBinding headerLayout;
    @NonNull
    public final app.databinding.ErrorLayoutBinding errorLayout;
    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.PlannerItemBindingBase premiumBanner;
    @NonNull
    public final app.databinding.StatusBaseBinding premiumBannerGradient;
    @NonNull
    public final com.fennelia.pam.ui.common.LoadingAnimation loadingAnimation;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final app.databinding.AbstractSearchBinding searchMode;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final com.fennelia.pam.utils.views.CenteredIconButton addButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView emptyText;

    // Bindables
    public com.fennelia.pam.ui.recipes.RecipesViewModel recipesViewModel;
    // Methods
    public com.fennelia.pam.ui.recipes.RecipesViewModel getViewModel() {
        // Returns the public field as it stands, null until a model has been assigned.
        return recipesViewModel;
    }

    /**
     * Accepts null, as the annotation declares.
     */
    public abstract void setViewModel(@Nullable com.fennelia.pam.ui.recipes.RecipesViewModel ViewModel);

}
