package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel;
import com.fennelia.pam.utils.views.ExpandableTextView;
import com.dalnenex.dahdit.DottedLine;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for the recipe detail content included by the fragment binding. The fragment binding
 * pushes its view model in through setViewModel.
 */
public abstract class LayoutRecipeDetailBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final CircleImageView avatarImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ExpandableTextView descriptionText;

    public final RecyclerView ingredientsList;

    public final LottieAnimationView animationView;

    public final ImageView shareIcon;

    public final TabLayout tabs;

    public final ViewPager2 tabPager;

    public final TextView ratingText;

    public final TabLayout focusTabs;

    public final ViewPager2 focusPager;

    public final RecyclerView stepsList;

    public final NestedScrollView scrollView;

    public final Button startButton;

    public final RecyclerView tagsList;

    public final RecyclerView reviewsList;

    public final RecyclerView relatedList;

    public final TextView durationText;

    public final View divider;

    public final ImageView favoriteIcon;

    public RecipeDetailViewModel mViewModel;

    /**
     * The argument order must match the subclass call exactly. Several views (the dividers, the
     * spacer, focusLabel and reviewsTitle) are accepted but not kept as fields.
     */
    public LayoutRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, CircleImageView avatarImage, TextView backButton
        , DottedLine firstDivider, DottedLine secondDivider, TextView subtitleText
        , ExpandableTextView descriptionText, RecyclerView ingredientsList
        , LottieAnimationView animationView, Space spacer, ImageView shareIcon, TabLayout tabs
        , ViewPager2 tabPager, TextView ratingText, TabLayout focusTabs, TextView focusLabel
        , ViewPager2 focusPager, RecyclerView stepsList, NestedScrollView scrollView
        , Button startButton, RecyclerView tagsList, DottedLine thirdDivider
        , TextView reviewsTitle, RecyclerView reviewsList, RecyclerView relatedList
        , TextView durationText, View divider, ImageView favoriteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        // titleText is assigned from the third argument, which is named backButton; callers must
        // pass the title view in that position.
        this.titleText = backButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.ingredientsList = ingredientsList;
        this.animationView = animationView;
        this.shareIcon = shareIcon;
        this.tabs = tabs;
        this.tabPager = tabPager;
        this.ratingText = ratingText;
        this.focusTabs = focusTabs;
        this.focusPager = focusPager;
        this.stepsList = stepsList;
        this.scrollView = scrollView;
        this.startButton = startButton;
        this.tagsList = tagsList;
        this.reviewsList = reviewsList;
        this.relatedList = relatedList;
        this.durationText = durationText;
        this.divider = divider;
        this.favoriteIcon = favoriteIcon;
    }

    public abstract void setViewModel(RecipeDetailViewModel viewModel);
}
