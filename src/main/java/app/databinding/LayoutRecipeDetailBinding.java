/*
 * Abstract binding base for the recipe-detail content layout. It exposes twenty-two views as
 * public final fields, keeps a RecipeDetailViewModel in mViewModel, and declares setViewModel for
 * subclasses to implement.
 */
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

public abstract class LayoutRecipeDetailBinding extends ViewDataBinding {

    public final ImageView divider;

    public final CircleImageView authorImage;

    public final TextView authorName;

    public final TextView authorTitle;

    public final ExpandableTextView descriptionText;

    public final RecyclerView dietaryIconsRecyclerView;

    public final LottieAnimationView favoriteAnimation;

    public final ImageView shareIcon;

    public final TabLayout galleryTabLayout;

    public final ViewPager2 galleryViewpager;

    public final TextView ratingText;

    public final TabLayout focusTabs;

    public final ViewPager2 nutritionViewpager;

    public final RecyclerView recipesListRecyclerview;

    public final NestedScrollView scrollview;

    public final Button startButton;

    public final RecyclerView stepsRecyclerView;

    public final RecyclerView tagsRecyclerView;

    public final RecyclerView tipRecyclerview;

    public final TextView titleView;

    public final View topBar;

    public final ImageView topBarLike;

    /**
     * Public and non-final. FragmentRecipeDetailBindingImpl hands its own model here through
     * setViewModel during executeBindings.
     */
    public RecipeDetailViewModel mViewModel;

    /**
     * Fields are filled by argument position, not by parameter name. The first ImageView becomes
     * divider, the argument named backButton becomes authorName, ingredientsList becomes
     * dietaryIconsRecyclerView, tagsList becomes stepsRecyclerView, and the argument named divider
     * becomes topBar. Reordering parameters without reordering these assignments would swap views.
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
        this.divider = backgroundImage;
        this.authorImage = avatarImage;
        this.authorName = backButton;
        this.authorTitle = subtitleText;
        this.descriptionText = descriptionText;
        this.dietaryIconsRecyclerView = ingredientsList;
        this.favoriteAnimation = animationView;
        this.shareIcon = shareIcon;
        this.galleryTabLayout = tabs;
        this.galleryViewpager = tabPager;
        this.ratingText = ratingText;
        this.focusTabs = focusTabs;
        this.nutritionViewpager = focusPager;
        this.recipesListRecyclerview = stepsList;
        this.scrollview = scrollView;
        this.startButton = startButton;
        this.stepsRecyclerView = tagsList;
        this.tagsRecyclerView = reviewsList;
        this.tipRecyclerview = relatedList;
        this.titleView = durationText;
        this.topBar = divider;
        this.topBarLike = favoriteIcon;
    }

    /**
     * FragmentRecipeDetailBindingImpl.executeBindings calls this whenever its model or everything
     * is dirty (mask 0x30), passing null when no model is set.
     */
    public abstract void setViewModel(RecipeDetailViewModel viewModel);
}
