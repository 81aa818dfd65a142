/*
 * Base binding for a screen made of an ImageView, three included layout bindings and a
 * LoadingAnimation, all final and set by the constructor, plus a view model field that subclasses
 * fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel;

public abstract class PlannerDetailBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public final FragmentPlannerDetailBinding contentLayout;

    public final ErrorLayoutBinding errorLayout;

    public final LayoutPremiumContentBinding premiumLayout;

    public final LoadingAnimation loadingAnimation;
    /**
     * Not final: the subclass's setViewModel replaces it and then schedules a rebind.
     */
    public PlannerDetailViewModel viewModel;

    public PlannerDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , FragmentPlannerDetailBinding detailLayout
        , ErrorLayoutBinding errorLayout
        , LayoutPremiumContentBinding premiumLayout
        , LoadingAnimation loadingAnimation
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        // The detailLayout argument is stored as contentLayout.
        this.contentLayout = detailLayout;
        this.errorLayout = errorLayout;
        this.premiumLayout = premiumLayout;
        this.loadingAnimation = loadingAnimation;
    }

    public abstract void setViewModel(PlannerDetailViewModel viewModel);

}
