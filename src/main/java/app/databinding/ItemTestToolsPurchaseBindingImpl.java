/*
 * Binds a test-tools purchase row with two text views, for sku and token, found by id under a
 * LinearLayout root. Nothing is observed and no variables are bound, so executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.fennelia.pam.R;

public class ItemTestToolsPurchaseBindingImpl extends ItemTestToolsPurchaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_test_tools_purchase_sku, 1);
        // The two text views take slots 1 and 2 and are passed in that order. Slot 0 is the root,
        // kept as mboundView0.
        sViewsWithIds.put(R.id.item_test_tools_purchase_token, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemTestToolsPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTestToolsPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules one initial pass, which only clears the single dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Keeps only bit 0x1. hasPendingBindings reports true until executeBindings zeroes it.
        synchronized(this) {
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
        // Returns true for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
