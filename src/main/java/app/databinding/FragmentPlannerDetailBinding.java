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

/**
 * Abstract binding for the planner detail screen; the view model is held in mViewModel and applied
 * by the subclass.
 */
public abstract class FragmentPlannerDetailBinding extends ViewDataBinding {

    public final ImageView headerIcon;
    public final Button addButton;
    public final RecyclerView attributesRecyclerView;
    public final ImageView attributesSeparator;
    public final TextView descriptionText;
    public final ConstraintLayout headerSection;
    public final View headerBackground;
    public final CircleImageView pamImage;
    public final TextView headerSubtitle;
    public final TextView headerTitle;
    public final RecyclerView planRecyclerView;
    public final NestedScrollView scrollView;
    public final View topBar;
    public PlannerDetailViewModel mViewModel;
    /**
     * headerBackgroundImage and headerPamImageMargin are accepted but not kept. The order of the
     * parameters must match the implementation's casts.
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
        this.headerIcon = headerIcon;
        this.addButton = addButton;
        this.attributesRecyclerView = attributesRecyclerView;
        this.attributesSeparator = attributesSeparator;
        this.descriptionText = descriptionText;
        this.headerSection = headerSection;
        this.headerBackground = headerBackground;
        this.pamImage = pamImage;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.planRecyclerView = planRecyclerView;
        this.scrollView = scrollView;
        this.topBar = topBar;
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(PlannerDetailViewModel viewModel);
}
