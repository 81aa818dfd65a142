/*
 * Binds a premium-content overlay whose root visibility depends on three LiveData flags of a
 * BaseViewModel: isRefreshing, isSearching and hasConnection. Setting the model, directly or via
 * setVariable id 1, marks bit 0x8, and a change in an observed flag marks 0x4, 0x1 or 0x2 through
 * onFieldChange. executeBindings reads isRefreshing first, reads isSearching only when not
 * refreshing, and reads hasConnection only when neither is true, registering each LiveData it
 * reads. The root is VISIBLE only when all three flags are false, and INVISIBLE otherwise.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.common.BaseViewModel;

import com.fennelia.pam.R;

public class LayoutPremiumContentBindingImpl extends LayoutPremiumContentBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_premium_content_background_top, 1);
        sViewsWithIds.put(R.id.layout_premium_content_background_bottom, 2);
        sViewsWithIds.put(R.id.layout_premium_content_icon, 3);
        sViewsWithIds.put(R.id.layout_premium_content_subscribe_now, 4);
        sViewsWithIds.put(R.id.layout_premium_content_unlimited_access, 5);
        sViewsWithIds.put(R.id.layout_premium_content_see_your_options, 6);
        // Seven views are mapped by id to slots 1 to 7. Slot 0 is the root, whose visibility is
        // the only bound value.
        sViewsWithIds.put(R.id.layout_premium_content_manage_purchases, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPremiumContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LayoutPremiumContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields are 0 isSearching, 1 hasConnection and 2 isRefreshing, matching
        // onFieldChange. Views are passed in constructor order, not slot order; for example, slot
        // 2 comes before slot 1.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1f mask, so the next pass re-reads every flag from
                // scratch.
                mDirtyFlags = 0x10L;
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
    public void setViewModel(BaseViewModel ViewModel) {
        // 0x8 is also inside 0x1f, so a new or null model forces all flags to be read again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id is refused with false.
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks for a rebind, and each handler below sets its bit only when fieldId
        // is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearching((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasConnection((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(MutableLiveData ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasConnection(MutableLiveData ViewModelHasConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int premiumContentVisibility = 0;
        LiveData viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingGetValue = false;
        BaseViewModel viewModel = mViewModel;
        LiveData viewModelHasConnection = null;
        LiveData viewModelIsSearching = null;
        boolean viewModelIsRefreshingOrIsSearching = false;
        boolean viewModelHasConnectionGetValue = false;

        // 0x1f covers all five input bits (isSearching, hasConnection, isRefreshing, model,
        // everything), so any of them restarts the computation from isRefreshing.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // Slot 2 follows the current isRefreshing LiveData. A null model registers null,
                // and the value reads as false.
                updateLiveDataRegistration(2, viewModelIsRefreshing);


                // read safeUnbox(viewModel.isRefreshing.getValue())
                viewModelIsRefreshingGetValue = safeUnbox(viewModelIsRefreshing != null ? (java.lang.Boolean) viewModelIsRefreshing.getValue() : null);

                // 0x40 means refreshing and 0x20 means not refreshing. Only 0x20 is read back, to
                // decide whether isSearching is needed.
                if((dirtyFlags & 0x1fL) != 0) {
                    if(viewModelIsRefreshingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // isSearching is read and observed only when not refreshing, and its value goes straight
        // into the combined flag.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearching = viewModel.isSearching;
                }
                updateLiveDataRegistration(0, viewModelIsSearching);


                // read safeUnbox(viewModel.isSearching.getValue())
                viewModelIsRefreshingOrIsSearching = safeUnbox(viewModelIsSearching != null ? (java.lang.Boolean) viewModelIsSearching.getValue() : null);
        }
        boolean hideContent = true;

        // Example: refreshing true forces the combined flag true without reading isSearching;
        // refreshing false leaves it equal to isSearching.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModelIsRefreshingGetValue) {
                viewModelIsRefreshingOrIsSearching = true;
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelIsRefreshingOrIsSearching) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            viewModelIsRefreshingOrIsSearching = false;
        }
        // hasConnection is read and observed only under bit 0x80, that is, when neither refreshing
        // nor searching.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasConnection
                    viewModelHasConnection = viewModel.hasConnection;
                }
                updateLiveDataRegistration(1, viewModelHasConnection);


                // read safeUnbox(viewModel.hasConnection.getValue())
                viewModelHasConnectionGetValue = safeUnbox(viewModelHasConnection != null ? (java.lang.Boolean) viewModelHasConnection.getValue() : null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: not refreshing, not searching and hasConnection false give hideContent
            // false and a VISIBLE root. hasConnection true, or either busy flag true, leaves
            // hideContent true and the root INVISIBLE.
            if (!viewModelIsRefreshingOrIsSearching) {
                hideContent = viewModelHasConnectionGetValue;
            }
            if((dirtyFlags & 0x1fL) != 0) {
                // 0x400 and 0x200 record the branch taken, on the local copy only.
                if(hideContent) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            premiumContentVisibility = ((hideContent) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // INVISIBLE hides the overlay but still reserves its layout space.
            this.mboundView0.setVisibility(premiumContentVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
