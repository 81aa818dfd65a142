/*
 * Abstract base for the blogs screen binding. It holds the screen's views and included-layout
 * bindings as final fields, each set once by the constructor, and it keeps the current
 * BlogsViewModel. BlogsSearchBinding extends it, supplies the constructor arguments from its
 * mapped view array and implements setViewModel. Its setViewModel stores the model in
 * mBlogsViewModel, marks it dirty and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BlogsBinding extends ViewDataBinding {

    // Constructor
    public BlogsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , app.databinding.LayoutBlogsEmptyBinding blogsEmptyLayout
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
        , android.view.View divider
        , android.widget.TextView emptyText
    ) {
        // _localFieldCount sizes the base class's table of observed fields. BlogsSearchBinding
        // passes 10, one slot for each id 0 to 9 handled in its onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.blogsEmptyLayout = blogsEmptyLayout;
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
        this.divider = divider;
        this.emptyText = emptyText;
    }

    // Final
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    /**
     * blogsEmptyLayout, errorLayout, premiumBanner, premiumBannerGradient and searchMode are
     * bindings of included layouts rather than views. BlogsSearchBinding registers each as a
     * contained binding and forwards invalidation, the lifecycle owner and the view model to it.
     */
    @NonNull
    public final app.databinding.LayoutBlogsEmptyBinding blogsEmptyLayout;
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
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView emptyText;

    // Bindables
    public com.fennelia.pam.ui.blogs.BlogsViewModel mBlogsViewModel;
    // Methods
    public com.fennelia.pam.ui.blogs.BlogsViewModel getViewModel() {
        // Returns the field as it stands, so it is null until setViewModel has stored a model.
        return mBlogsViewModel;
    }

    /**
     * Accepts null. BlogsSearchBinding then reads no LiveData and takes every Boolean as false and
     * the search state as null.
     */
    public abstract void setViewModel(@Nullable com.fennelia.pam.ui.blogs.BlogsViewModel ViewModel);

}
