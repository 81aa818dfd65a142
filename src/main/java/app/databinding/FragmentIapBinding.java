/*
 * Binds the purchase screen to an InAppPurchaseViewModel. setViewModel, invalidateAll and LiveData
 * changes reported through onFieldChange only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks match, passing each text through setTextFrom. The included error panel gets the same
 * view model, lifecycle owner and invalidation, and its bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.listener.IapManager;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.iap.InAppPurchaseViewModel;

/**
 * In-app purchase screen (fragment_iap): the terms/privacy text, the billing error panel
 * (layout_error_billing), which gets the view model, the two subscribe buttons (labelled with their
 * prices, a click starts that product's purchase flow) and the yearly discount text. Bits: 0x1
 * errorState, 0x2 viewModel, 0x4 full rebind, 0x8 monthlyPriceText, 0x10 yearlyPriceText, 0x20
 * yearlyDiscountText.
 */
public class FragmentIapBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root layout (index 0) includes layout_error_billing, whose binding lands in slot 2
        // of the bindings array, the slot the constructor reads as errorState.
        sIncludes.setIncludes(0,
            new String[] {"layout_error_billing"},
            new int[] {2},
            new int[] {R.layout.layout_error_billing});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_iap_terms_and_privacy_policy, 1);
        sViewsWithIds.put(R.id.back_button, 3);
    }

    /**
     * These are the local field ids under which setTextFrom registers each LiveData; onFieldChange
     * turns id n into dirty bit 0x4 << n.
     */
    private static final int LOCAL_MONTHLY = 1;
    private static final int LOCAL_YEARLY = 2;
    private static final int LOCAL_DISCOUNT = 3;

    public final ConstraintLayout mboundView0;
    public final TextView fragmentIapTermsAndPrivacyPolicy;
    public final ErrorStateBase errorState;
    public final Button monthlyButton;
    public final Button yearlyButton;
    public final TextView yearlyDiscountText;
    public InAppPurchaseViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentIapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentIapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fragmentIapTermsAndPrivacyPolicy = (TextView) bindings[1];
        this.errorState = (ErrorStateBase) bindings[2];
        setContainedBinding(this.errorState);
        this.monthlyButton = (Button) bindings[4];
        this.monthlyButton.setTag(null);
        this.yearlyButton = (Button) bindings[5];
        this.yearlyButton.setTag(null);
        this.yearlyDiscountText = (TextView) bindings[6];
        this.yearlyDiscountText.setTag(null);
        setRootTag(root);
        // Leaves only 0x4, which every mask in executeBindings contains, so the first pass fills
        // all texts and installs the click listeners.
        invalidateAll();
    }

    public InAppPurchaseViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(InAppPurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every text and panel mask contains 0x2, so a new view model re-reads all three texts
            // and the panel; the click listeners are kept, since they read mViewModel at click
            // time.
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
            // Assigned rather than ORed, because 0x4 already covers any pending bits.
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
        // A change with another fieldId, or from an id outside 0..3, is reported as unhandled and
        // sets no bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > LOCAL_DISCOUNT) {
            return false;
        }
        synchronized (this) {
            // 0x1, 0x8, 0x10, 0x20 for local fields 0..3.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change that arrives mid-pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAppPurchaseViewModel viewModel = mViewModel;
        // Each view refreshes on its own bit, on 0x2 or on 0x4. For example, a yearly price change
        // sets 0x10, which matches only the 0x16 mask, so the monthly button and the discount text
        // are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            errorState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Without a view model the LiveData passed is null, which drops the registration and
            // clears the button text.
            setTextFrom(monthlyButton, LOCAL_MONTHLY, viewModel == null ? null : viewModel.monthlyPriceText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            setTextFrom(yearlyButton, LOCAL_YEARLY, viewModel == null ? null : viewModel.yearlyPriceText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            setTextFrom(yearlyDiscountText, LOCAL_DISCOUNT, viewModel == null ? null : viewModel.yearlyDiscountText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The product is looked up at click time: its details may arrive after binding.
            monthlyButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.launchPurchaseFlow(IapManager.instance.getMonthlySubscription());
                }
            });
            yearlyButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.launchPurchaseFlow(IapManager.instance.getYearlySubscription());
                }
            });
        }
        // This runs after errorState.setViewModel above, so the panel binds the current model
        // within the same pass.
        executeBindingsOn(errorState);
    }

    /**
     * Re-registers the LiveData on every pass, so a swapped view model's data replaces the old
     * observation, then sets the text only when it differs from what is shown.
     */
    private void setTextFrom(TextView view, int localFieldId, LiveData<String> text) {
        updateLiveDataRegistration(localFieldId, text);
        String value = text == null ? null : text.getValue();
        if (!String.valueOf(value).contentEquals(String.valueOf(view.getText()))) {
            view.setText(value);
        }
    }
}
