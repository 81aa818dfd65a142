/*
 * Abstract base binding for the home screen. Its constructor assigns final references, once, to
 * the list, the swipe-refresh container, the loading animation and four included bindings.
 * Concrete subclasses store the view model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {

    public HomeBinding(Object bindingComponent, View root, int localFieldCount,
         final ErrorLayoutBinding errorLayout,final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout
        ,final PlannerItemBindingBase premiumBannerLayout,final StatusBaseBinding searchModeLayout,
                           final LoadingAnimation loadingAnimation) {
        // localFieldCount tells the base class how many observable slots subclasses may register.
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.premiumBannerLayout = premiumBannerLayout;
        this.searchModeLayout = searchModeLayout;
        this.loadingAnimation = loadingAnimation;
    }

    public final ErrorLayoutBinding errorLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final PlannerItemBindingBase premiumBannerLayout;

    public final StatusBaseBinding searchModeLayout;

    public final LoadingAnimation loadingAnimation;

    /**
     * Public and non-final; getViewModel returns whatever was last stored here, which is null
     * until a subclass sets it.
     */
    public HomeViewModel homeViewModel;

    public HomeViewModel getViewModel() {
        return homeViewModel;
    }

    public abstract void setViewModel(HomeViewModel homeViewModel);

}
