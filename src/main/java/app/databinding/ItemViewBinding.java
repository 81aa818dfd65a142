/*
 * Binds a layout that has no variables. The constructor maps the root ConstraintLayout and the
 * item_view_image ImageView, tags the root view with this binding and marks one dirty bit.
 * executeBindings only clears that bit, so hasPendingBindings is true from construction until the
 * first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

public class ItemViewBinding extends ItemViewBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The image is found by id and placed at index 1 of the bindings array; index 0 is the
        // layout root.
        VIEW_IDS.put(R.id.item_view_image, 1);
    }


    public long dirtyFlags = -1L;

    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with bit 0x1 and requests a rebind, so the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0x0L;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so none is ever used.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
