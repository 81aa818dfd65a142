/*
 * Shows or hides the search history and suggestions panel from a SearchViewModel's searchState.
 * setViewModel, invalidateAll and searchState changes set dirty bits and request a rebind.
 * executeBindings then re-registers the LiveData and sets the root's visibility. The recycler view
 * and the no-results text are passed to AbstractSearchBinding and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.SearchViewModel;

/**
 * Search history / suggestions panel (layout_search_mode): shown while the search shows history or
 * suggestions. Bits: 0x1 searchState, 0x2 viewModel, 0x4 full rebind.
 */
public class LayoutSearchModeBinding extends AbstractSearchBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_history_recycler_view, 1);
        sViewsWithIds.put(R.id.search_no_results_text, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public LayoutSearchModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutSearchModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, and id 0 holds the searchState registration.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x7 mask covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from local field 0 with fieldId 0 marks the state dirty. Any other change
        // is reported as unhandled.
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
        SearchViewModel viewModel = mViewModel;
        // Each of the three bits leads to the same work: re-register searchState so that a new
        // view model's LiveData is observed, then recompute the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<SearchViewModel.SearchState> searchState = viewModel != null ? viewModel.searchState : null;
            updateLiveDataRegistration(0, searchState);
            SearchViewModel.SearchState state = searchState != null ? searchState.getValue() : null;
            // Any other state hides the whole panel with GONE, so it takes no space, and so does
            // null, whether from no view model, a null LiveData or no value yet. For example,
            // SHOWING_SUGGESTIONS gives VISIBLE and null gives GONE.
            boolean shown = state == SearchViewModel.SearchState.SHOWING_HISTORY
                    || state == SearchViewModel.SearchState.SHOWING_SUGGESTIONS;
            this.mboundView0.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
