/*
 * Shows or hides a container view from three boolean LiveData of a BaseViewModel: it is GONE while
 * appState, isRefreshing or isSearching is true, and VISIBLE otherwise. setViewModel, setVariable,
 * invalidateAll and onFieldChange set dirty bits and request a rebind; executeBindings takes the
 * bits under the lock and evaluates the flags in order, reading isRefreshing only when appState is
 * false and isSearching only when both are false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;
import com.fennelia.pam.R;

public class StatusBinding extends StatusBaseBinding {

    public final ConstraintLayout root;

    /**
     * Bits: 0x1 searching, 0x2 refreshing, 0x4 app state, 0x8 view model, 0x10 full invalidation;
     * every one is inside the mask 0x1f that executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData registrations, ids 0 to 2; slot 1 of the mapped views is the container,
        // slot 0 the root.
        super(bindingComponent, root, 3, (View) bindings[1]);
        this.container.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel viewModel = this.viewModel;
        Boolean boolean_value = null;
        LiveData<Boolean> dataModelAppState = null;
        boolean appStateBinding = false;
        LiveData<Boolean> dataModelIsRefreshing = null;
        boolean isRefreshingBinding = false;
        boolean hideContainer = true;
        int containerVisibility = 0;
        LiveData<Boolean> dataModelIsSearching = null;
        boolean isSearchingBinding = false;
        if (((dirtyFlags & 0x1fL) != 0)) {
                dataModelAppState = (((viewModel) != (null)) ? (viewModel.appState) : (null));
            updateLiveDataRegistration(2, dataModelAppState);
            boolean_value = (((dataModelAppState) != (null)) ? (dataModelAppState.getValue()) : (null));
            appStateBinding = ViewDataBinding.safeUnbox(boolean_value);
            // 0x400 marks app state true and 0x200 false, on the local copy; only 0x200 leads to
            // reading isRefreshing.
            if (((dirtyFlags & 0x1fL) != 0)) {
                if (appStateBinding) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
        }
        // Skipped when app state is true, so isRefreshing is then neither read nor re-registered.
        if (((dirtyFlags & 0x200L) != 0)) {
                dataModelIsRefreshing = (((viewModel) != (null)) ? (viewModel.isRefreshing) : (null));
            updateLiveDataRegistration(1, dataModelIsRefreshing);
            boolean_value = (((dataModelIsRefreshing) != (null)) ? (dataModelIsRefreshing.getValue()) : (null));
            isRefreshingBinding = ViewDataBinding.safeUnbox(boolean_value);
        }
        // isRefreshingBinding becomes appState OR isRefreshing; 0x100 marks it true and 0x80
        // false.
        if (((dirtyFlags & 0x1fL) != 0)) {
            if (appStateBinding) {
                isRefreshingBinding = true;
            }
            if (((dirtyFlags & 0x1fL) != 0)) {
                if (isRefreshingBinding) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }
        }
        else {
            isRefreshingBinding = false;
        }
        // Read only under 0x80, when neither earlier flag is set.
        if (((dirtyFlags & 0x80L) != 0)) {
            dataModelIsSearching = (((viewModel) != (null)) ? (viewModel.isSearching) : (null));
            updateLiveDataRegistration(0, dataModelIsSearching);
            boolean_value = (((dataModelIsSearching) != (null)) ? (dataModelIsSearching.getValue()) : (null));
            isSearchingBinding = ViewDataBinding.safeUnbox(boolean_value);
        }
        if (((dirtyFlags & 0x1fL) != 0)) {
            // the container is hidden while the app state, refreshing or searching flag is set
            if (!isRefreshingBinding) {
                hideContainer = isSearchingBinding;
            }
            if (((dirtyFlags & 0x1fL) != 0)) {
                if (hideContainer) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
                if (hideContainer) {
                    containerVisibility = View.GONE;
                }
        }
        if (((dirtyFlags & 0x1fL) != 0)) {
            // Applied on every pass that has any bit set, since 0x1f covers all of them.
            this.container.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Replaces any pending bits with 0x10, which falls inside 0x1f, so the next pass
                // recomputes visibility.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes registration ids to bits: 0 searching to 0x1, 1 refreshing to 0x2, 2 app state to
        // 0x4; only fieldId 0 sets a bit and returns true.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelAppState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAppState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model, matching the property id that setViewModel reports; a
        // non-null value of another type fails the cast with ClassCastException, and any other id
        // returns false.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Stores the view model before setting 0x8 so the scheduled pass reads the new one and
        // re-registers its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
