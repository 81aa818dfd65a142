/*
 * Binds the empty-state layout to a workouts view model: it tints the icon and colors the title
 * from the view model's primary color LiveData, and sends title clicks to resetFilters. Triggers
 * (construction, setViewModel, LiveData changes through onFieldChange) set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose bits are set. The LiveData is observed in registration slot 0, which is why onFieldChange
 * routes slot 0 to the color handler.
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
import com.fennelia.pam.ui.workouts.WorkoutsViewModel;

public class EmptyStateBinding extends EmptyStateBase implements PositionClickListener.ClickHandler {

  /**
   * Maps layout view ids to slots in the array that mapBindings fills; slot 0 is read as the root
   * container.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.layout_empty_title, 3);
    VIEW_IDS.put(R.id.layout_empty_body, 4);
  }

  /**
   * Pending work bits, guarded by synchronized(this): 0x1 means the color LiveData changed, 0x2
   * means the view model was replaced, and 0x4 means a full invalidation.
   */
  public long dirtyFlags;

  public final ConstraintLayout container;

  public final View.OnClickListener clickListener;

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // -1 marks everything dirty until invalidateAll at the end of the constructor replaces it with
    // 0x4.
    this.dirtyFlags = -1L;
    this.icon.setTag(null);
    this.title.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    // Tags the root view with this binding so it can be looked up later from the view.
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copies and clears the bits in one locked step, so changes flagged while this rebind runs
    // stay set for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BaseViewModel viewModel = this.viewModel;
    int primaryColor = 0;
    // Any of the three bits needs the color recomputed. For example, a LiveData change alone gives
    // 0x1 & 0x7 = 0x1, and setViewModel gives 0x2.
    long colorDirtyFlags = dirtyFlags & 0x7L;
    if (colorDirtyFlags != 0) {
      LiveData viewModelPrimaryColorRes;
      if (viewModel != null) {
        viewModelPrimaryColorRes = viewModel.primaryColorRes;
      } else {
        viewModelPrimaryColorRes = null;
      }
      // Observes whichever LiveData the current view model holds in slot 0; its later changes come
      // back through onFieldChange with localFieldId 0.
      updateLiveDataRegistration(0, viewModelPrimaryColorRes);
      int colorRes = ViewDataBinding.safeUnbox(viewModelPrimaryColorRes != null ? (Integer) viewModelPrimaryColorRes.getValue() : null);
      primaryColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
    }
    if (colorDirtyFlags != 0) {
      // Image tint lists need API 21, so older devices only recolor the title.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.icon.setImageTintList(ColorStateList.valueOf(primaryColor));
      }
      this.title.setTextColor(primaryColor);
    }
    // The listener is attached only on a full invalidation (0x4), which the constructor triggers;
    // later color or view model changes leave it in place.
    if ((dirtyFlags & 0x4L) != 0) {
      this.title.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelPrimaryColorRes((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPrimaryColorRes(MutableLiveData ViewModelPrimaryColorRes, int fieldId) {
    // Only fieldId 0 marks the color bit. Returning true tells ViewDataBinding that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  /**
   * Runs when the title's PositionClickListener fires. The position and view are ignored, and with
   * no view model the click does nothing.
   */
  @Override
  public final void onItemClick(int position, View view) {
    boolean viewModelJavaLangObjectNull = false;
    BaseViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.resetFilters();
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
        // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still enables every step
        // in executeBindings.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the view model; any other id returns false and changes nothing.
    if (1 == variableId) {
        setViewModel((WorkoutsViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WorkoutsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    // Notifies property id 1 and then asks for a rebind; executeBindings runs later and reads the
    // new view model.
    notifyPropertyChanged(1);
    requestRebind();
  }
}
