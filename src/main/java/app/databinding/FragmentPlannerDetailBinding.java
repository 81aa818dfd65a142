/*
 * Declares the planner detail screen's binding base. Its constructor receives fifteen views and
 * stores thirteen in public fields, leaving out the header background image and the pam image
 * margin space. Several fields are named differently from their parameters, so the constructor
 * assignments, not the names, show which layout view each field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPlannerDetailBinding extends ViewDataBinding {

    /**
     * Holds the view passed as headerIcon, not the one passed as addButton.
     */
    public final ImageView addButton;
    /**
     * Declared as Button and filled from the addButton parameter.
     */
    public final Button contentBackground;
    public final RecyclerView attributesRecyclerView;
    public final ImageView attributesSeparator;
    public final TextView description;
    public final ConstraintLayout headerSection;
    public final View headerSectionBackgroundView;
    public final CircleImageView headerSectionPamImage;
    public final TextView headerSectionSubtitle;
    public final TextView headerSectionTitle;
    public final RecyclerView planRecyclerView;
    public final NestedScrollView scrollview;
    public final View topBar;
    public PlannerDetailViewModel mViewModel;
    /**
     * Parameter order must match the casts in the subclass's private constructor, which passes
     * bindings[1] first and bindings[2] second.
     */
    public FragmentPlannerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerIcon
        , Button addButton
        , RecyclerView attributesRecyclerView
        , ImageView attributesSeparator
        , TextView descriptionText
        , ConstraintLayout headerSection
        , ImageView headerBackgroundImage
        , View headerBackground
        , CircleImageView pamImage
        , Space headerPamImageMargin
        , TextView headerSubtitle
        , TextView headerTitle
        , RecyclerView planRecyclerView
        , NestedScrollView scrollView
        , View topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = headerIcon;
        this.contentBackground = addButton;
        this.attributesRecyclerView = attributesRecyclerView;
        this.attributesSeparator = attributesSeparator;
        // description holds the view passed as descriptionText.
        this.description = descriptionText;
        this.headerSection = headerSection;
        // headerSectionBackgroundView receives headerBackground; the headerBackgroundImage
        // parameter is not stored.
        this.headerSectionBackgroundView = headerBackground;
        this.headerSectionPamImage = pamImage;
        this.headerSectionSubtitle = headerSubtitle;
        this.headerSectionTitle = headerTitle;
        this.planRecyclerView = planRecyclerView;
        this.scrollview = scrollView;
        this.topBar = topBar;
    }
    public abstract void setViewModel(PlannerDetailViewModel viewModel);
}
