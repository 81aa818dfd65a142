package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.iap.InAppPurchaseViewModel;

/**
 * In-app purchase screen (fragment_iap): the terms/privacy text and the billing error panel
 * (layout_error_billing), which gets the view model. Bits: 0x1 errorState, 0x2 viewModel, 0x4 full
 * rebind.
 */
public class FragmentIapBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_error_billing"},
            new int[] {2},
            new int[] {R.layout.layout_error_billing});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_iap_terms_and_privacy_policy, 1);
        sViewsWithIds.put(R.id.back_button, 3);
    }

    public final ConstraintLayout mboundView0;
    public final TextView fragmentIapTermsAndPrivacyPolicy;
    public final ErrorStateBase errorState;
    public InAppPurchaseViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public FragmentIapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentIapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fragmentIapTermsAndPrivacyPolicy = (TextView) bindings[1];
        this.errorState = (ErrorStateBase) bindings[2];
        setContainedBinding(this.errorState);
        setRootTag(root);
        invalidateAll();
    }

    public InAppPurchaseViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(InAppPurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return errorState.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            errorState.setViewModel(mViewModel);
        }
        executeBindingsOn(errorState);
    }
}
