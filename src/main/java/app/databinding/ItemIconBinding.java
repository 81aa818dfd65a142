/*
 * Binds a layout made of a ConstraintLayout root and one ImageView, which has no variables and
 * observes no data. The constructor finds the image through VIEW_IDS, hands it and the root to the
 * base class, tags the root with this binding and asks for a first bind. Since nothing has to be
 * copied into the views, executeBindings only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

public class ItemIconBinding extends ImageCardBindingBase {

    /**
     * Maps the image's view id to slot 1 of the bindings array; slot 0 is always the root.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starting at -1 makes a new binding report pending work; the constructor's invalidateAll then
     * narrows it to the single bit 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.item_icon_image, 1);
    }

    public ItemIconBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the slot count, root plus image; no included layouts are declared.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private ItemIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.containerLayout.setTag(null);
        // Storing the binding under this tag lets a later lookup on the root view return this
        // instance instead of binding the view again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so none is ever accepted.
        return false;
    }

    public static ItemIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemIconBinding) ViewDataBinding.inflateInternal(inflater, com.fennelia.pam.R.layout.item_icon, root, attachToRoot, null);
    }
}
