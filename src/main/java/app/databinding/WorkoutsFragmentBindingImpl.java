/*
 * Binds the workouts screen to a WorkoutsViewModel. The list, loading animation and included
 * empty-state layout take their visibilities from isRefreshing, isSearching and isEmpty, and the
 * view model is handed to the included error and empty-state bindings. Observers and setViewModel
 * set bits in mDirtyFlags and request a rebind. The bits are 0x1 isSearching, 0x2 errorState, 0x4
 * isEmpty, 0x8 emptyState, 0x10 isRefreshing, 0x20 view model and 0x40 full invalidation.
 * executeBindings reads isRefreshing first and reads isSearching or isEmpty only when isRefreshing
 * is false, since a true value alone decides the list and the empty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.workouts.WorkoutsViewModel;
import com.fennelia.pam.utils.views.CenteredIconButton;

@SuppressWarnings("unchecked")
public class WorkoutsFragmentBindingImpl extends WorkoutsBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The layout included under slot 1 (the ConstraintLayout) supplies the error binding at
        // slot 4 and the empty-state binding at slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error", "layout_workouts_empty"},
            new int[] {4, 5},
            new int[] {R.layout.layout_error, R.layout.layout_workouts_empty});
        // Slots 6 to 12 are filled by looking up these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(R.id.title_container, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.filter_button, 10);
        sViewsWithIds.put(R.id.filter_text, 11);
        sViewsWithIds.put(R.id.sort_button, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorRoot;
    public final ConstraintLayout constraintRoot;

    public WorkoutsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WorkoutsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, matching ids 0 to 4 in onFieldChange; slots 1 and 3 are the
        // included bindings.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[6]
            , (CollapsingToolbarLayout) bindings[7]
            , (EmptyStateBase) bindings[5]
            , (ErrorLayoutBinding) bindings[4]
            , (Button) bindings[10]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[3]
            , (LoadingAnimation) bindings[2]
            , (CenteredIconButton) bindings[12]
            , (View) bindings[8]
            , (TextView) bindings[9]
            );
        // Makes this binding the container of both included bindings, so their rebind requests are
        // handled through it.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.errorState);
        this.list.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every input mask in executeBindings, so a full invalidation
                // recomputes each visibility.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, since executeBindings runs them at the
        // end.
        errorState.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since executeBindings runs them last.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData inside the included layouts follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WorkoutsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property id 1, the id that setVariable maps to the view model,
        // then schedules a rebind for the 0x20 bit.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, as the view model; any other id is rejected with false.
        if (1 == variableId) {
            setViewModel((WorkoutsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeErrorState((ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeEmptyState((EmptyStateBase) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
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
    private boolean onChangeErrorState(ErrorLayoutBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(EmptyStateBase EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the bind schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutsViewModel viewModel = this.viewModel;
        int emptyStateVisibility = 0;
        boolean viewModelIsRefreshing;
        int loadingVisibility;

        // 0x75 covers every input that feeds a visibility. errorState and emptyState changes (0x2,
        // 0x8) are left to the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x75L) != 0) {
            LiveData viewModelIsRefreshingData;
            if (viewModel != null) {
                viewModelIsRefreshingData = viewModel.isRefreshing;
            } else {
                viewModelIsRefreshingData = null;
            }
            // Re-points slot 4 at the current LiveData, so swapping or clearing the view model
            // drops the old observer.
            updateLiveDataRegistration(4, viewModelIsRefreshingData);
            viewModelIsRefreshing = ViewDataBinding.safeUnbox(viewModelIsRefreshingData != null ? (Boolean) viewModelIsRefreshingData.getValue() : null);
            if((dirtyFlags & 0x71L) != 0) {
                // 0x80 (not refreshing) marks that the list now depends on isSearching, which is
                // read below.
                if(viewModelIsRefreshing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x74L) != 0) {
                // 0x800 (not refreshing) marks that the empty state now depends on isEmpty.
                if(viewModelIsRefreshing) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                dirtyFlags |= viewModelIsRefreshing ? 0x4000L : 0x2000L;
            }
            // The loading view shows while refreshing and is INVISIBLE otherwise. When 0x70 is
            // clear, the loading call below is skipped anyway.
            if ((dirtyFlags & 0x70L) != 0 && !viewModelIsRefreshing) {
                loadingVisibility = View.INVISIBLE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        }
        else {
            viewModelIsRefreshing = false;
            loadingVisibility = 0;
        }
        boolean viewModelIsSearching;
        // Skipped when refreshing, because the list hides anyway.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData viewModelIsSearchingData;
            if (viewModel != null) {
                viewModelIsSearchingData = viewModel.isSearching;
            } else {
                viewModelIsSearchingData = null;
            }
            updateLiveDataRegistration(0, viewModelIsSearchingData);
            viewModelIsSearching = ViewDataBinding.safeUnbox(viewModelIsSearchingData != null ? (Boolean) viewModelIsSearchingData.getValue() : null);
        }
        else {
            viewModelIsSearching = false;
        }
        boolean hideEmptyState = true;
        boolean viewModelNotEmpty;
        // Skipped when refreshing, because the empty state hides anyway.
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData viewModelIsEmptyData;
            if (viewModel != null) {
                viewModelIsEmptyData = viewModel.isEmpty;
            } else {
                viewModelIsEmptyData = null;
            }
            updateLiveDataRegistration(2, viewModelIsEmptyData);
            viewModelNotEmpty = !ViewDataBinding.safeUnbox(viewModelIsEmptyData != null ? (Boolean) viewModelIsEmptyData.getValue() : null);
        }
        else {
            viewModelNotEmpty = false;
        }
        long listDirtyFlags = dirtyFlags & 0x71L;
        int listVisibility;
        if (listDirtyFlags != 0) {
            // The list hides when refreshing OR searching. For example, if isSearching changes to
            // true while isRefreshing is false, 0x1 is in 0x75 and isRefreshing is read as false.
            // Then 0x80 is set, isSearching is read as true and the list becomes INVISIBLE. The
            // 0x70 and 0x74 masks stay clear, so loading and the empty state are left alone.
            if (viewModelIsRefreshing) {
                viewModelIsSearching = true;
            }
            if (listDirtyFlags != 0) {
                dirtyFlags |= viewModelIsSearching ? 0x400L : 0x200L;
            }
            if (viewModelIsSearching) {
                listVisibility = View.INVISIBLE;
            } else {
                listVisibility = View.VISIBLE;
            }
        }
        else {
            listVisibility = 0;
        }
        long emptyStateDirtyFlags = dirtyFlags & 0x74L;
        if (emptyStateDirtyFlags != 0) {
            // The empty state shows only when not refreshing and isEmpty is true. A null isEmpty
            // counts as false and keeps it hidden.
            if (!viewModelIsRefreshing) {
                hideEmptyState = viewModelNotEmpty;
            }
            if (emptyStateDirtyFlags != 0) {
                dirtyFlags |= hideEmptyState ? 0x10000L : 0x8000L;
            }
            emptyStateVisibility = hideEmptyState ? View.INVISIBLE : View.VISIBLE;
        }
        // Passes the view model down on a view-model change or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyState.setViewModel(viewModel);
            this.errorState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.emptyState.getRoot().setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        // The included bindings run after this binding's own views are set.
        executeBindingsOn(errorState);
        executeBindingsOn(emptyState);
    }
}
