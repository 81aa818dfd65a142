/*
 * Binds the planner detail screen to three LiveData flags of its view model and routes two clicks
 * back to it. Each flag is registered under a local field id (0 isSearching, 1 hasConnection, 2
 * isRefreshing). A change reaches onFieldChange, which sets a dirty bit so executeBindings
 * recomputes only what depends on it. hasConnection sets the visibility of the icon view and the
 * button, while isSearching or isRefreshing hides the whole root layout. Both click positions call
 * refresh on the view model.
 */
package app.databinding;

import android.view.View;

import com.fennelia.pam.R;

import app.common.BaseViewModel;

public class FragmentPlannerDetailBindingImpl extends FragmentPlannerDetailBinding implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Slots 0 to 2 are not listed; the private constructor reads them directly as the root layout,
     * the icon and the button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennelia.pam.R.id.top_bar, 3);
        sViewsWithIds.put(com.fennelia.pam.R.id.scrollview, 4);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section, 5);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_background_view, 6);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_background_image, 7);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_title, 8);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_subtitle, 9);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_pam_image_margin, 10);
        sViewsWithIds.put(com.fennelia.pam.R.id.header_section_pam_image, 11);
        sViewsWithIds.put(com.fennelia.pam.R.id.attributes_recycler_view, 12);
        sViewsWithIds.put(com.fennelia.pam.R.id.attributes_separator, 13);
        sViewsWithIds.put(com.fennelia.pam.R.id.description, 14);
        sViewsWithIds.put(com.fennelia.pam.R.id.plan_recycler_view, 15);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener headerClickListener;
    public final android.view.View.OnClickListener buttonClickListener;

    public FragmentPlannerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentPlannerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves one registration slot for each observed LiveData; the ids
        // passed to updateLiveDataRegistration must stay below it.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The icon, button and root layout are touched by code, so their layout tags are cleared,
        // and the root view is tagged with this binding.
        this.addButton.setTag(null);
        this.contentBackground.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.headerClickListener = new app.ui.click.PositionClickListener(this, 1);
        this.buttonClickListener = new app.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit and lies inside every mask executeBindings tests
                // (0x1f, 0x1a, 0x1d), so the first pass reads all three LiveData values and sets
                // every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x1a and 0x1d, so a new model makes the next pass re-read and
            // re-register the LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration; an id outside 0
        // to 2 returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasConnection((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasConnection(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasConnection, int fieldId) {
        // Same rule as for isSearching, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Same rule again, setting bit 0x4.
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
        boolean viewModelIsSearchingGetValueInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasConnection = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearching = null;
        int constraintLayoutAndroidVisibilityInt = 0;
        boolean viewModelIsRefreshingGetValueInt = false;
        int viewModelHasConnectionViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelHasConnectionGetValue = null;
        // The model is held through its BaseViewModel type; the hasConnection, isRefreshing and
        // isSearching fields below are read on that type.
        BaseViewModel viewModel = mViewModel;
        boolean viewModelHasConnectionGetValueBoolean = false;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        java.lang.Boolean viewModelIsSearchingGetValue = null;

        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change flagged during this pass
            // leaves work pending instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers the five source bits (isSearching, hasConnection, isRefreshing, viewModel,
        // invalidateAll); with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is invalidateAll, viewModel or hasConnection, the only sources of the
            // connection visibility.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasConnection
                        viewModelHasConnection = viewModel.hasConnection;
                    }
                    // Replaces the registration under id 1 with the current LiveData, or clears it
                    // when the model or field is null, so a replaced model's LiveData stops
                    // marking this binding dirty.
                    updateLiveDataRegistration(1, viewModelHasConnection);


                    // safeUnbox below turns a null value into false, so a missing model or an
                    // unset LiveData counts as no connection.
                    if (viewModelHasConnection != null) {
                        // read viewModel.hasConnection.getValue()
                        viewModelHasConnectionGetValue = viewModelHasConnection.getValue();
                    }


                    // read safeUnbox(viewModel.hasConnection.getValue())
                    viewModelHasConnectionGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasConnectionGetValue);
                // Example: hasConnection holding null or false gives false, so 0x80 is set and
                // both views get View.INVISIBLE; true sets 0x100 and gives View.VISIBLE.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHasConnectionGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(viewModel.hasConnection.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelHasConnectionViewINVISIBLEViewVISIBLE = ((viewModelHasConnectionGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

                // 0x1d is invalidateAll, viewModel, isRefreshing or isSearching, every source of
                // the root layout's visibility.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing;
                        }
                        // Registered under id 2, matching case 2 in onFieldChange.
                        updateLiveDataRegistration(2, viewModelIsRefreshing);


                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.getValue()
                            viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                        }


                        // read safeUnbox(viewModel.isRefreshing.getValue())
                        viewModelIsRefreshingGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
                    // Bit 0x20 (not refreshing) lets the isSearching block below run; when
                    // refreshing, 0x40 is set and isSearching is not read, because the OR is
                    // already true.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelIsRefreshingGetValueInt) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
            // isSearching is only read while not refreshing
            if ((dirtyFlags & 0x20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching;
                    }
                    // The isSearching registration under id 0 is refreshed only when this block
                    // runs, that is, while isRefreshing is false.
                    updateLiveDataRegistration(0, viewModelIsSearching);


                    if (viewModelIsSearching != null) {
                        // read viewModel.isSearching.getValue()
                        viewModelIsSearchingGetValue = viewModelIsSearching.getValue();
                    }


                    // read safeUnbox(viewModel.isSearching.getValue())
                    viewModelIsSearchingGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchingGetValue);
            }

                // When isRefreshing was true, isSearching keeps its false initializer, and the OR
                // still yields true.
                if ((dirtyFlags & 0x1dL) != 0) {

                        // read (safeUnbox(viewModel.isSearching.getValue())) || (safeUnbox(viewModel.isRefreshing.getValue()))
                        viewModelIsSearchingGetValueInt0 = (viewModelIsSearchingGetValueInt0) || (viewModelIsRefreshingGetValueInt);
                    // Example: isRefreshing false and isSearching true give true, bit 0x400 and
                    // View.INVISIBLE for the root layout; both false give 0x200 and View.VISIBLE.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelIsSearchingGetValueInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read ((safeUnbox(viewModel.isSearching.getValue())) || (safeUnbox(viewModel.isRefreshing.getValue()))) ? View.INVISIBLE : View.VISIBLE
                    constraintLayoutAndroidVisibilityInt = ((viewModelIsSearchingGetValueInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }

        // Set only when a connection-related bit is dirty, so a change to isSearching or
        // isRefreshing alone leaves these two views untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.addButton.setVisibility(viewModelHasConnectionViewINVISIBLEViewVISIBLE);
            this.contentBackground.setVisibility(viewModelHasConnectionViewINVISIBLEViewVISIBLE);
        }
        // Listeners are attached only on invalidateAll; the listener fields are final, so later
        // passes have nothing new to attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButton.setOnClickListener(this.headerClickListener);
            this.contentBackground.setOnClickListener(this.buttonClickListener);
        }
        // Example pass after invalidateAll with a model whose LiveData all hold null: the icon and
        // button become INVISIBLE and the root layout VISIBLE.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.rootLayout.setVisibility(constraintLayoutAndroidVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel viewModel = mViewModel;



        // Position 1 comes from headerClickListener and 2 from buttonClickListener; both do the
        // same thing.
        switch(position) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Skipped while mViewModel is null, so clicks before a model is set do
                    // nothing.
                    viewModel.refresh();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    // Same call as position 1.
                    viewModel.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearching
        flag 1 (0x2L): viewModel.hasConnection
        flag 2 (0x4L): viewModel.isRefreshing
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): !safeUnbox(viewModel.isRefreshing.getValue())
        flag 6 (0x40L): safeUnbox(viewModel.isRefreshing.getValue())
        flag 7 (0x80L): !safeUnbox(viewModel.hasConnection.getValue())
        flag 8 (0x100L): safeUnbox(viewModel.hasConnection.getValue())
        flag 9 (0x200L): !((safeUnbox(viewModel.isSearching.getValue())) || (safeUnbox(viewModel.isRefreshing.getValue())))
        flag 10 (0x400L): (safeUnbox(viewModel.isSearching.getValue())) || (safeUnbox(viewModel.isRefreshing.getValue()))
    flag mapping end*/
}
