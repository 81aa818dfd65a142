/*
 * Holds the views of a planner screen as final fields: two background views, title and subtitle
 * texts, two RecyclerViews, a loading animation, shopping-list views and a ConstraintLayout. It
 * also holds two nested bindings typed for the meal-planner and workout-planner empty layouts. The
 * current PlannerViewModel is kept in a plain field that subclasses set through setViewModel.
 * Everything else is assigned once in the constructor, after ViewDataBinding receives the
 * component, root and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel;

public abstract class PlannerBindingBase extends ViewDataBinding {

    public final View gradientBackground;

    public final View colorBackground;

    public final TextView plannerTitle;

    public final TextView plannerSubtitle;

    public final TextView sortingOnly;

    public final LayoutMealPlannerEmptyBinding mboundView11;

    public final WorkoutPlannerEmptyBinding mboundView8;

    public final TextView sModTitle;

    public final ImageView shoppingListContainer;

    public final RecyclerView plannerRecyclerview;

    public final TextView shoppingListLabel;

    public final RecyclerView planTeasersRecyclerview;

    public final LoadingAnimation loadingView;

    public final TextView shoppingListIcon;

    public final ConstraintLayout listLayout;

    /**
     * Not final and not observed here; each subclass's setViewModel decides how a new model leads
     * to a rebind.
     */
    public PlannerViewModel viewModel;

    /**
     * Parameter names differ from the fields they fill. Each argument is stored by position, so
     * headerView lands in gradientBackground and errorText in shoppingListIcon; callers must
     * follow this order rather than the parameter names.
     */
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
        this.gradientBackground = headerView;
        this.colorBackground = separatorView;
        this.plannerTitle = titleText;
        this.plannerSubtitle = subtitleText;
        this.sortingOnly = summaryText;
        this.mboundView11 = contentSection;
        this.mboundView8 = footerSection;
        this.sModTitle = emptyText;
        this.shoppingListContainer = iconImage;
        this.plannerRecyclerview = listView;
        this.shoppingListLabel = counterText;
        this.planTeasersRecyclerview = secondaryList;
        this.loadingView = loadingIndicator;
        this.shoppingListIcon = errorText;
        this.listLayout = containerLayout;
    }

    public abstract void setViewModel(PlannerViewModel viewModel);
}
