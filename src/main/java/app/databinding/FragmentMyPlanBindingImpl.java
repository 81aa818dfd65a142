/*
 * Binds the my-plan fragment layout to its views. The public constructor resolves the layout into
 * a seven-slot array through sViewsWithIds. The private constructor hands slots 1 to 6 to the
 * superclass and keeps slot 0 as the root coordinator layout. No view reads the view model, so
 * executeBindings only clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import com.fennelia.pam.R;

public class FragmentMyPlanBindingImpl extends FragmentMyPlanBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is not listed, and the
     * private constructor reads it as the coordinator layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennelia.pam.R.id.app_bar, 1);
        sViewsWithIds.put(com.fennelia.pam.R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(com.fennelia.pam.R.id.title_container, 3);
        sViewsWithIds.put(com.fennelia.pam.R.id.title_text, 4);
        sViewsWithIds.put(com.fennelia.pam.R.id.fragment_tab_layout, 5);
        sViewsWithIds.put(com.fennelia.pam.R.id.fragment_viewpager, 6);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 must be the highest slot in sViewsWithIds plus one (slots 0 to 6), or the
        // casts in the private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root layout's tag is cleared, then the passed root is tagged with R.id.dataBinding
        // so this binding can be found again from the view.
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag here. Assigning rather than OR-ing replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setViewModel((com.fennelia.pam.ui.myplan.MyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.fennelia.pam.ui.myplan.MyPlanViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind; executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags, and hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
