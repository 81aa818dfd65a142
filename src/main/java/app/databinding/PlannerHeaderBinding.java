/*
 * Binds a BaseViewModel to a label TextView: its visibility follows appState, isRefreshing and
 * isSearching, and its background follows primaryColorRes. setViewModel, invalidateAll and
 * onFieldChange each set a dirty bit and request a rebind; executeBindings takes the bits under
 * the lock and recomputes only the groups they touch. The hide condition is evaluated lazily, so
 * isRefreshing is read and observed only while appState is false, and isSearching only while both
 * are false.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;
import com.fennelia.pam.R;

public class PlannerHeaderBinding extends PlannerItemBindingBase {

    public final ConstraintLayout root;

    /**
     * Bits: 0x1 searching, 0x2 app state, 0x4 primary colour, 0x8 refreshing, 0x10 view model,
     * 0x20 full invalidation. Bits from 0x40 up are set only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public PlannerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PlannerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData registrations, ids 0 to 3; slot 1 is the label and slot 0 the root.
        super(bindingComponent, root, 4, (TextView) bindings[1]);
        this.labelText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only 0x20, which both the visibility mask 0x3b and the colour mask 0x34 contain, so
        // the first pass applies both.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel viewModel = this.dataModel;
        Boolean boolean_value = null;
        int color = 0;
        int appStateVisibility = 0;
        LiveData<Boolean> dataModelAppState = null;
        boolean appStateBinding = false;
        Integer integer_value = null;
        LiveData<Integer> primaryColorRes = null;
        LiveData<Boolean> dataModelIsRefreshing = null;
        boolean isRefreshingBinding = false;
        boolean hideLabel = false;
        LiveData<Boolean> dataModelIsSearching = null;
        boolean isSearchingBinding = false;
        if (((dirtyFlags & 0x3fL) != 0)) {
            // 0x3b is every bit except the colour bit 0x4, so a colour change alone leaves
            // visibility untouched.
            if (((dirtyFlags & 0x3bL) != 0)) {
                    dataModelAppState = (((viewModel) != (null)) ? (viewModel.appState) : (null));
                updateLiveDataRegistration(1, dataModelAppState);
                boolean_value = (((dataModelAppState) != (null)) ? (dataModelAppState.getValue()) : (null));
                appStateBinding = ViewDataBinding.safeUnbox(boolean_value);
                if (((dirtyFlags & 0x3bL) != 0)) {
                    // 0x200 marks app state true, 0x100 false; only the false case goes on to read
                    // isRefreshing below.
                    if (appStateBinding) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                }
            }
            // 0x34 is the colour bit with the view model and full-invalidation bits.
            if (((dirtyFlags & 0x34L) != 0)) {
                    primaryColorRes = (((viewModel) != (null)) ? (viewModel.primaryColorRes) : (null));
                updateLiveDataRegistration(2, primaryColorRes);
                integer_value = (((primaryColorRes) != (null)) ? (primaryColorRes.getValue()) : (null));
                color = ViewDataBinding.safeUnbox(integer_value);
                // The LiveData holds a colour resource id, which is resolved here. A null value
                // unboxes to 0, which is not resolved and leaves the background transparent.
                color = (color != 0) ? ContextCompat.getColor(getRoot().getContext(), color) : 0;
            }
        }
        // When app state is true this LiveData is neither read nor re-registered in this pass.
        if (((dirtyFlags & 0x100L) != 0)) {
                dataModelIsRefreshing = (((viewModel) != (null)) ? (viewModel.isRefreshing) : (null));
            updateLiveDataRegistration(3, dataModelIsRefreshing);
            boolean_value = (((dataModelIsRefreshing) != (null)) ? (dataModelIsRefreshing.getValue()) : (null));
            isRefreshingBinding = ViewDataBinding.safeUnbox(boolean_value);
        }
        // isRefreshingBinding now holds appState OR isRefreshing; when no visibility bit is set it
        // is forced false and nothing below is applied.
        if (((dirtyFlags & 0x3bL) != 0)) {
            if (appStateBinding) {
                isRefreshingBinding = true;
            }
            if (((dirtyFlags & 0x3bL) != 0)) {
                if (isRefreshingBinding) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
            }
        }
        else {
            isRefreshingBinding = false;
        }
        // Reached only when the combined flag is false (0x400), completing appState OR
        // isRefreshing OR isSearching. Example: app state false, refreshing false, searching true
        // gives 0x100, then 0x400, then hideLabel true and View.GONE.
        if (((dirtyFlags & 0x400L) != 0)) {
            dataModelIsSearching = (((viewModel) != (null)) ? (viewModel.isSearching) : (null));
            updateLiveDataRegistration(0, dataModelIsSearching);
            boolean_value = (((dataModelIsSearching) != (null)) ? (dataModelIsSearching.getValue()) : (null));
            isSearchingBinding = ViewDataBinding.safeUnbox(boolean_value);
        }
        if (((dirtyFlags & 0x3bL) != 0)) {
            // the label is hidden while the app state, refreshing or searching flag is set
            hideLabel = ((isRefreshingBinding) || (isSearchingBinding));
            if (((dirtyFlags & 0x3bL) != 0)) {
                if (hideLabel) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }
                // appStateVisibility starts at 0, which is View.VISIBLE, so a false hideLabel
                // shows the label.
                if (hideLabel) {
                    appStateVisibility = View.GONE;
                }
        }
        if (((dirtyFlags & 0x3bL) != 0)) {
            this.labelText.setVisibility(appStateVisibility);
        }
        if (((dirtyFlags & 0x34L) != 0)) {
            // A new ColorDrawable is set on every pass where a colour bit is dirty.
            this.labelText.setBackground(new ColorDrawable(color));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count; there are no included bindings to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, discarding other pending bits, because 0x20 alone
                // reaches every mask.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration ids to bits: 0 searching to 0x1, 1 app state to 0x2, 2 colour to 0x4,
        // 3 refreshing to 0x8; only fieldId 0 marks the bit, others return false.
        switch (localFieldId) {
        case 0 :
            return onChangeDataModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeDataModelAppState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeDataModelPrimaryColorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeDataModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelAppState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataModelAppState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelPrimaryColorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataModelPrimaryColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Stores into the dataModel field that executeBindings reads, sets 0x10, reports property
        // 1 and requests a rebind.
        this.dataModel = viewModel;
        synchronized (this) {
                this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
