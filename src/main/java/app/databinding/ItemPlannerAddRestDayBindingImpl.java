/*
 * Binds the planner's add-rest-day item layout through the ItemEmptyStateBinding base. It maps a
 * title text and an image and has no expressions, so its passes only clear the invalidateAll flag.
 */
package app.databinding;

import android.view.View;

import com.fennelia.pam.R;

/**
 * The base's constructor takes the image, the root constraint layout and the title, in that order.
 */
public class ItemPlannerAddRestDayBindingImpl extends ItemEmptyStateBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennelia.pam.R.id.item_planner_add_rest_day_title, 1);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_planner_add_rest_day_image, 2);
    }

    public ItemPlannerAddRestDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPlannerAddRestDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (image), 0 (root layout) and 1 (title) are passed in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // this.root is a field, not the constructor parameter root that it shadows; its tag is
        // cleared before the parameter view is tagged with this binding.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, and assigning it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and object, null included, without storing it.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is the whole pass, so hasPendingBindings stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
