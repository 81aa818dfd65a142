/*
 * Binds the error-state layout to a base view model. The container is shown or made invisible from
 * the isSearching LiveData, the icon and message take the primary color LiveData, and message
 * clicks call clearError. Two LiveData values are observed in registration slots 0 and 1, and
 * onFieldChange maps each slot to its own dirty bit. executeBindings takes the pending bits,
 * recomputes only the values they cover, and applies each to its views under the same mask, so an
 * unchanged input never rewrites its views.
 */
package app.databinding;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.BaseViewModel;
import app.ui.click.PositionClickListener;

import com.fennelia.pam.R;

public class ErrorStateBinding extends ErrorStateBase implements PositionClickListener.ClickHandler {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.layout_error_title, 3);
    VIEW_IDS.put(R.id.layout_error_body, 4);
  }

  /**
   * Bits guarded by synchronized(this): 0x1 isSearching changed, 0x2 color changed, 0x4 view model
   * replaced, 0x8 full invalidation; 0x10 and 0x20 record the isSearching result during a rebind.
   */
  public long dirtyFlags;

  public final ConstraintLayout container;

  public final View.OnClickListener clickListener;

  public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // -1 marks everything dirty until invalidateAll replaces it with 0x8.
    this.dirtyFlags = -1L;
    this.icon.setTag(null);
    this.message.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copies and clears the bits in one locked step, so changes flagged during the rebind wait for
    // the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BaseViewModel viewModel = this.viewModel;
    int primaryColor = 0;
    int containerVisibility;
    // Mask 0xd covers isSearching, view model and invalidation; 0xe covers color, view model and
    // invalidation. Example: a color change alone is 0x2, so 0x2 & 0xd = 0 skips the visibility
    // work and 0x2 & 0xe = 0x2 runs the color work.
    if ((dirtyFlags & 0xfL) != 0) {
      long searchingDirtyFlags = dirtyFlags & 0xdL;
      if (searchingDirtyFlags != 0) {
        LiveData viewModelIsSearching;
        if (viewModel != null) {
          viewModelIsSearching = viewModel.isSearching;
        } else {
          viewModelIsSearching = null;
        }
        // Observes isSearching in slot 0; a missing view model or value unboxes to false, which
        // hides the container.
        updateLiveDataRegistration(0, viewModelIsSearching);
        boolean isSearching = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
        if (searchingDirtyFlags != 0) {
          dirtyFlags |= isSearching ? 0x20L : 0x10L;
        }
        // the layout keeps its space but is hidden while the flag is not set
        if (!isSearching) {
          containerVisibility = View.INVISIBLE;
        } else {
          containerVisibility = View.VISIBLE;
        }
      } else {
        // Not applied: reaching here means no 0xd bit is set, so the visibility step at the end is
        // skipped.
        containerVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData viewModelPrimaryColorRes;
        if (viewModel != null) {
          viewModelPrimaryColorRes = viewModel.primaryColorRes;
        } else {
          viewModelPrimaryColorRes = null;
        }
        // Observes the color LiveData in slot 1, whose changes arrive as localFieldId 1.
        updateLiveDataRegistration(1, viewModelPrimaryColorRes);
        // A missing value unboxes to 0, which skips the color lookup and leaves the color at 0.
        int colorRes = ViewDataBinding.safeUnbox(viewModelPrimaryColorRes != null ? (Integer) viewModelPrimaryColorRes.getValue() : null);
        if (colorRes != 0) {
          primaryColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        }
      }
    } else {
      containerVisibility = View.VISIBLE;
    }
    // Uses the same mask as the lookup, so primaryColor is applied only in a pass that computed
    // it; with no resource it is applied as color 0.
    if ((dirtyFlags & 0xeL) != 0) {
      // Image tint lists need API 21, so older devices only recolor the message.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.icon.setImageTintList(ColorStateList.valueOf(primaryColor));
      }
      this.message.setTextColor(primaryColor);
    }
    // Attached only on a full invalidation (0x8), which the constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.message.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.container.setVisibility(containerVisibility);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls: 0 is isSearching, 1 is the color.
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelIsSearching((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelPrimaryColorRes((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSearching(MutableLiveData ViewModelIsSearching, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrimaryColorRes(MutableLiveData ViewModelPrimaryColorRes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  /**
   * Message clicks call clearError; the position and view are ignored, and nothing happens without
   * a view model.
   */
  @Override
  public final void onItemClick(int position, View view) {
    boolean viewModelJavaLangObjectNull = false;
    BaseViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.clearError();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x8, which by itself enables every step in executeBindings.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(BaseViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x4 is inside both 0xd and 0xe, so a new view model refreshes both visibility and color.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
