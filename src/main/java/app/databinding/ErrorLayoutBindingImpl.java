/*
 * Binds an error layout to a BaseViewModel. The root view shows only while isSearching is true,
 * the icon tint and title text colour follow the colour resource in primaryColorRes, and a title
 * click calls clearError. setViewModel and the LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock, re-reads the
 * LiveData and touches only the views whose bits are set. The bits are 0x1 isSearching, 0x2
 * primaryColorRes, 0x4 view model and 0x8 full invalidation.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;
import app.ui.click.PositionClickListener;
import com.fennelia.pam.R;

@SuppressWarnings("unchecked")
public class ErrorLayoutBindingImpl extends ErrorLayoutBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the ids of views without binding expressions to slots 3 and 4 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback6;
    static {
        sViewsWithIds.put(R.id.layout_error_title, 3);
        sViewsWithIds.put(R.id.layout_error_body, 4);
    }

    public ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 the icon, 2 the title, and 3 and 4
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 holds isSearching and slot 1 holds primaryColorRes, matching
        // the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback6 = new PositionClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings runs every branch, including
        // the one-time click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryColorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(MutableLiveData<Boolean> ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColorRes(MutableLiveData<Integer> ViewModelPrimaryColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving mid-bind sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        int colorIntColorRes0 = 0;
        int viewModelIsSearchingViewVisibleViewInVisible;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isSearching, view model or full invalidation. A colour-only change (0x2)
            // skips this block and also skips the visibility call at the end.
            long isSearchingDirtyFlags = dirtyFlags & 0xdL;
            if (isSearchingDirtyFlags != 0) {
                LiveData viewModelIsSearching;
                if (viewModel != null) {
                    viewModelIsSearching = viewModel.isSearching;
                } else {
                    viewModelIsSearching = null;
                }
                // Re-points slot 0 at the current LiveData, so swapping or clearing the view model
                // drops the old observer.
                updateLiveDataRegistration(0, viewModelIsSearching);
                // safeUnbox turns a null view model or an unset value into false, which hides the
                // root as INVISIBLE.
                boolean viewModelIsSearching2 = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
                if (isSearchingDirtyFlags != 0) {
                    dirtyFlags |= viewModelIsSearching2 ? 0x20L : 0x10L;
                }
                if (!viewModelIsSearching2) {
                    viewModelIsSearchingViewVisibleViewInVisible = View.INVISIBLE;
                } else {
                    viewModelIsSearchingViewVisibleViewInVisible = View.VISIBLE;
                }
            } else {
                viewModelIsSearchingViewVisibleViewInVisible = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelPrimaryColorRes;
                if (viewModel != null) {
                    viewModelPrimaryColorRes = viewModel.primaryColorRes;
                } else {
                    viewModelPrimaryColorRes = null;
                }
                updateLiveDataRegistration(1, viewModelPrimaryColorRes);
                int viewModelPrimaryColorRes2 = ViewDataBinding.safeUnbox(viewModelPrimaryColorRes != null ? (Integer) viewModelPrimaryColorRes.getValue() : null);
                // The LiveData holds a colour resource id, which is resolved to a colour int
                // against the root view's context.
                colorIntColorRes0 = ContextCompat.getColor(getRoot().getContext(), viewModelPrimaryColorRes2);
            }
        } else {
            viewModelIsSearchingViewVisibleViewInVisible = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setImageTintList needs API 21, so on older builds only the title colour changes.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(ColorStateList.valueOf(colorIntColorRes0));
            }
            this.title.setTextColor(colorIntColorRes0);
        }
        // The callback never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.title.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(viewModelIsSearchingViewVisibleViewInVisible);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // callbackId is ignored because this binding creates only one callback.
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.clearError();
        }
    }
}
