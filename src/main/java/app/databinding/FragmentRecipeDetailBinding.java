/*
 * Keeps references to the recipe detail screen's included layouts, its loading animation and the
 * RecipeDetailViewModel variable, which a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel;

public abstract class FragmentRecipeDetailBinding extends ViewDataBinding {
    public final LayoutPremiumContentBinding layoutPremiumContent;
    public final ErrorLayoutBinding layoutError;
    public final LoadingAnimation loadingAnimation;
    public final LayoutRecipeDetailBinding layoutRecipeDetail;
    /**
     * Starts null and is set by implementations of setViewModel.
     */
    public RecipeDetailViewModel mViewModel;

    /**
     * Arguments are placed by type: the LayoutRecipeDetailBinding fills layoutRecipeDetail, the
     * ErrorLayoutBinding fills layoutError and the LayoutPremiumContentBinding fills
     * layoutPremiumContent, so a caller must pass them in that order after the image.
     */
    public FragmentRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LayoutRecipeDetailBinding recipeDetailBinding
        , ErrorLayoutBinding premiumBinding
        , LayoutPremiumContentBinding nutritionBinding
        , LoadingAnimation loadingAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPremiumContent = nutritionBinding;
        this.layoutError = premiumBinding;
        this.loadingAnimation = loadingAnimation;
        this.layoutRecipeDetail = recipeDetailBinding;
    }

    /**
     * The included recipe content, under the name the fragment reads.
     */
    public LayoutRecipeDetailBinding getContentLayout() {
        return layoutRecipeDetail;
    }

    public RecipeDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(RecipeDetailViewModel viewModel);
}
