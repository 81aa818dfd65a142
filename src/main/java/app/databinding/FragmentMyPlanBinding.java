/*
 * Abstract base for the My Plan screen binding. It keeps the tab layout, view pager, divider and
 * title views passed by a subclass. It also holds a MyPlanViewModel in mViewModel, read through
 * getViewModel, while setViewModel is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.ui.myplan.MyPlanViewModel;

public abstract class FragmentMyPlanBinding extends ViewDataBinding {

	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;
	public final View divider;
	public final TextView title;

	/**
	 * The app bar and collapsing toolbar arguments are accepted but not kept. The divider and
	 * title are taken from the arguments named for the empty-state item.
	 */
	public FragmentMyPlanBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout fragmentMyPlanAppbar, CollapsingToolbarLayout fragmentMyPlanCollapsingToolbar, TabLayout fragmentMyPlanTablayout, ViewPager2 fragmentMyPlanViewpager, View itemEmptyStateDivider, TextView itemEmptyStateTitle) {
		super(bindingComponent, root, localFieldCount);
		this.tabLayout = fragmentMyPlanTablayout;
		this.viewPager = fragmentMyPlanViewpager;
		this.divider = itemEmptyStateDivider;
		this.title = itemEmptyStateTitle;
	}

	public MyPlanViewModel mViewModel;

	/**
	 * Returns null until something assigns mViewModel.
	 */
	public MyPlanViewModel getViewModel() {
	    return mViewModel;
	}

	public abstract void setViewModel(MyPlanViewModel viewModel);

}
