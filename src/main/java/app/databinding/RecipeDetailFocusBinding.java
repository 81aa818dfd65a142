/*
 * Abstract binding base for a recipe focus screen. It keeps two image views, three text views and
 * a ViewPager2 as final fields, and holds a RecipeDetailFocusViewModel in mViewModel, read through
 * getViewModel and assigned by subclasses via setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelia.pam.ui.recipes.detail.focus.RecipeDetailFocusViewModel;

public abstract class RecipeDetailFocusBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final ViewPager2 fragmentRecipeDetailFocusViewpager;

    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
     */
    public RecipeDetailFocusViewModel mViewModel;

    /**
     * Each field takes the argument named in its assignment below, with pager stored as
     * fragmentRecipeDetailFocusViewpager, so changing the parameter list means updating these
     * assignments too.
     */
    public RecipeDetailFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, ImageView coverImage, ImageView imageView
        , TextView titleText, TextView subtitleText, TextView subtitleText2
        , TextView descriptionText, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.fragmentRecipeDetailFocusViewpager = pager;
    }

    public RecipeDetailFocusViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(RecipeDetailFocusViewModel viewModel);
}
