package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel;

/**
 * Base for the planner screen binding. It holds every planner view plus the current view model.
 */
public abstract class PlannerBindingBase extends ViewDataBinding {

    public final View headerView;

    public final View separatorView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView summaryText;

    /**
     * The two empty-state layouts are nested bindings, not plain views. They carry their own
     * bindings.
     */
    public final LayoutMealPlannerEmptyBinding contentSection;

    public final WorkoutPlannerEmptyBinding footerSection;

    public final TextView emptyText;

    public final ImageView iconImage;

    public final RecyclerView listView;

    public final TextView counterText;

    public final RecyclerView secondaryList;

    public final LoadingAnimation loadingIndicator;

    public final TextView errorText;

    public final ConstraintLayout containerLayout;

    /**
     * This field is not final. Subclasses assign it through setViewModel.
     */
    public PlannerViewModel viewModel;

    public PlannerBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          View headerView,
                          View separatorView,
                          TextView titleText,
                          TextView subtitleText,
                          TextView summaryText,
                          LayoutMealPlannerEmptyBinding contentSection,
                          WorkoutPlannerEmptyBinding footerSection,
                          TextView emptyText,
                          ImageView iconImage,
                          RecyclerView listView,
                          TextView counterText,
                          RecyclerView secondaryList,
                          LoadingAnimation loadingIndicator,
                          TextView errorText,
                          ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.contentSection = contentSection;
        this.footerSection = footerSection;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.counterText = counterText;
        this.secondaryList = secondaryList;
        this.loadingIndicator = loadingIndicator;
        this.errorText = errorText;
        this.containerLayout = containerLayout;
    }

    /**
     * Subclasses store the model here and trigger a rebind.
     */
    public abstract void setViewModel(PlannerViewModel viewModel);
}
