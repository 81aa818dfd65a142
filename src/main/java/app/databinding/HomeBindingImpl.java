/*
 * Binds the home screen: a swipe-to-refresh root holding a container with a loading animation, a
 * list and three included layouts, all driven by a HomeViewModel. The constructor maps seven
 * slots, links each included binding back to this one and invalidates. executeBindings reads
 * isRefreshing, isLoading and, when not refreshing, isSearching, and sets the list and animation
 * visibility and the swipe spinner. It then hands the model to the included bindings and runs
 * their pending work. Invalidation, pending checks and the lifecycle owner all cascade to those
 * three bindings.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.home.HomeViewModel;

import app.common.BaseViewModel;
import app.ui.click.RefreshListener;

public class HomeBindingImpl extends HomeBinding implements RefreshListener.ItemMarker {

  /**
   * There are seven binding slots. The three included layouts sit inside the view in slot 1 and
   * fill slots 4, 5 and 6, in the order of their names.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Bits 0x1 (isSearching), 0x8 (isRefreshing) and 0x20 (isLoading) mark LiveData changes. Bits
   * 0x2, 0x4 and 0x10 mark changes in the included bindings, 0x40 a new model and 0x80 a full
   * invalidation. Higher bits record the branches taken in a pass.
   */
  public long dirtyFlags = -1L;

  /**
   * This listener is installed on the swipe layout only on a pass with bit 0x80, which
   * invalidateAll sets.
   */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;

  public final ConstraintLayout container;

  static {
    includes = new ViewDataBinding.IncludedLayouts(
    7);
    includes.setIncludes(
    1, new String[] {
    "layout_error", "layout_premium_banner", "layout_premium_banner_gradient"
    },
      new int[] {
        4, 5, 6
      },
      new int[] {
        R.layout.layout_error,
        R.layout.layout_premium_banner,
        R.layout.layout_premium_banner_gradient
      });
  }

  public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the swipe layout and root, 1 the container, 2 the animation, 3 the list, and 4 to
    // 6 the included bindings. The six observed slots cover three LiveData flags and the three
    // included bindings.
    super(bindingComponent, root, 6, (ErrorLayoutBinding) bindings[4], (RecyclerView) bindings[3],
        (SwipeRefreshLayout) bindings[0], (PlannerItemBindingBase) bindings[5],
        (StatusBaseBinding) bindings[6], (LoadingAnimation) bindings[2]);
    if(this.errorLayout!= null){
      // Linking an included binding to this one forwards its rebind requests here, so the included
      // layouts update within this binding's pass.
      this.errorLayout.mContainingBinding = this;
    }
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.container = (ConstraintLayout) bindings[1];
    this.container.setTag(null);
    if(this.premiumBannerLayout!= null){
      this.premiumBannerLayout.mContainingBinding = this;
    }
    if(this.searchModeLayout!= null){
      this.searchModeLayout.mContainingBinding = this;
    }
    this.loadingAnimation.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.refreshListener = new RefreshListener(this,1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The model is read as a BaseViewModel here. If it is null, every LiveData read is null and
    // each flag is false.
    BaseViewModel homeViewModel = this.homeViewModel;
    Boolean homeViewModelIsSearchingGetValue = null;
    int recyclerViewVisibility = View.VISIBLE;
    boolean isRefreshing;
    int loadingAnimationVisibility;
    boolean isLoading;

    if ((dirtyFlags & 0xe9L) != 0L) {
      long refreshingFlags = dirtyFlags & 0xc9L;
      // Mask 0xc9 covers invalidation, a new model, a refreshing change and a searching change.
      // The searching change is included because isSearching is read only after isRefreshing
      // decides.
      if (refreshingFlags != 0L) {
        // read homeViewModel.isRefreshing
        LiveData<Boolean> homeViewModelIsRefreshing;
        if (homeViewModel != null) {
          homeViewModelIsRefreshing = homeViewModel.isRefreshing;
        } else {
          homeViewModelIsRefreshing = null;
        }
        updateLiveDataRegistration(3, homeViewModelIsRefreshing);
        isRefreshing = ViewDataBinding.safeUnbox(
            homeViewModelIsRefreshing != null ? homeViewModelIsRefreshing.getValue() : null);
        if (refreshingFlags != 0L) {
          if (isRefreshing) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
          dirtyFlags |= isRefreshing ? 0x2000L : 0x1000L;
        }
        // The animation is invisible only when not refreshing. Example: isRefreshing true keeps it
        // VISIBLE, while false on a pass with bit 0x8, 0x40 or 0x80 makes it INVISIBLE. A pass
        // woken only by isSearching computes VISIBLE but never applies it.
        if ((dirtyFlags & 0xc8L) != 0L && !isRefreshing) {
          loadingAnimationVisibility = View.INVISIBLE;
        } else {
          loadingAnimationVisibility = View.VISIBLE;
        }
      } else {
        isRefreshing = false;
        loadingAnimationVisibility = View.VISIBLE;
      }

      // isLoading is read under slot 5 on invalidation, on a new model or on its own change, and
      // it feeds only the swipe spinner.
      if ((dirtyFlags & 0xe0L) != 0L) {
        // read homeViewModel.isLoading
        LiveData<Boolean> homeViewModelIsLoading;
        if (homeViewModel != null) {
          homeViewModelIsLoading = homeViewModel.isLoading;
        } else {
          homeViewModelIsLoading = null;
        }
        updateLiveDataRegistration(5, homeViewModelIsLoading);
        isLoading = ViewDataBinding.safeUnbox(
            homeViewModelIsLoading != null ? homeViewModelIsLoading.getValue() : null);
      } else {
        isLoading = false;
      }
    } else {
      isRefreshing = false;
      loadingAnimationVisibility = View.VISIBLE;
      isLoading = false;
    }

    boolean hideRecyclerView;
    // Bit 0x100 is set above only when refreshing is false, so isSearching is registered under
    // slot 0 only then.
    if ((dirtyFlags & 0x100L) != 0L) {
      // read homeViewModel.isSearching
      LiveData<Boolean> homeViewModelIsSearching;
      if (homeViewModel != null) {
        homeViewModelIsSearching = homeViewModel.isSearching;
      } else {
        homeViewModelIsSearching = null;
      }
      updateLiveDataRegistration(0, homeViewModelIsSearching);
      hideRecyclerView = ViewDataBinding.safeUnbox(
          homeViewModelIsSearching != null ? homeViewModelIsSearching.getValue() : homeViewModelIsSearchingGetValue);
    } else {
      hideRecyclerView = false;
    }

    // The list is hidden while refreshing or searching.
    long hideFlags = dirtyFlags & 0xc9L;
    if (hideFlags != 0L) {
      // Example: refreshing true hides the list whatever searching holds. Refreshing false with
      // searching true also hides it. Both false leaves it VISIBLE.
      if (isRefreshing) {
        hideRecyclerView = true;
      }
      if (hideFlags != 0L) {
        dirtyFlags |= hideRecyclerView ? 0x800L : 0x400L;
      }
      if (hideRecyclerView) {
        recyclerViewVisibility = View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0xc0L) != 0L) {
      // The included bindings get the model only on invalidation or on a new model, not on changes
      // to the LiveData flags.
      this.errorLayout.setViewModel(homeViewModel);
      this.premiumBannerLayout.setViewModel(homeViewModel);
      this.searchModeLayout.setViewModel(homeViewModel);
    }
    if ((dirtyFlags & 0xc9L) != 0L) {
      this.recyclerView.setVisibility(recyclerViewVisibility);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
      this.swipeRefreshLayout.setRefreshing(isLoading);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      this.loadingAnimation.setVisibility(loadingAnimationVisibility);
    }
    // Each included binding runs its pending work within this pass. Bits 0x2, 0x4 and 0x10 match
    // none of the masks above, so a change there leads to a pass that does only this.
    this.errorLayout.executeBindingsInternal();
    this.premiumBannerLayout.executeBindingsInternal();
    this.searchModeLayout.executeBindingsInternal();
  }

  /**
   * Slots 0, 3 and 5 match the updateLiveDataRegistration calls, and slots 1, 2 and 4 belong to
   * the included bindings. fieldId 0 means the whole object changed, and returning true requests a
   * rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
      case 2 :
        return onChangePremiumBannerLayout((PlannerItemBindingBase) object, fieldId);
      case 3 :
        return onChangeHomeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeSearchModeLayout((StatusBaseBinding) object, fieldId);
      case 5 :
        return onChangeHomeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeViewModelIsSearching(MutableLiveData<Boolean> HomeViewModelIsSearching, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePremiumBannerLayout(PlannerItemBindingBase PremiumBannerLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeViewModelIsRefreshing(MutableLiveData<Boolean> HomeViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchModeLayout(StatusBaseBinding SearchModeLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeViewModelIsLoading(MutableLiveData<Boolean> HomeViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bindings are pending if this binding or any of the three included bindings has unbound
   * changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    if (premiumBannerLayout.hasPendingBindings()) {
      return true;
    }
    if (searchModeLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns 0x80, dropping other bits. 0x80 lies in every mask, so the next pass
      // recomputes all views and reinstalls the refresh listener.
      dirtyFlags = 0x80L;
    }
    errorLayout.invalidateAll();
    premiumBannerLayout.invalidateAll();
    searchModeLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the included bindings observe their LiveData on the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    premiumBannerLayout.setLifecycleOwner(lifecycleOwner);
    searchModeLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The position argument is ignored. With no model set, the pull does nothing.
   */
  @Override
  public void onRefresh(int position) {
    // A pull on the list reloads the home feed.
    HomeViewModel viewModel = this.homeViewModel;
    if (viewModel != null) {
      viewModel.loadHomeContent();
    }
  }

  @Override
  public void setViewModel(HomeViewModel viewModel) {
    // Bit 0x40 triggers a reread of all three flags and hands the model to the included bindings.
    this.homeViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
