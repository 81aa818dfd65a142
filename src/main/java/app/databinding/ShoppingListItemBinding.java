/*
 * Binds a shopping-list row layout: a ConstraintLayout root holding a checked icon, a delete icon,
 * a move icon and a text view. The layout has no variables and observes no data. The constructor
 * finds the four views through VIEW_IDS, hands them and the root to the base class, tags the root
 * with this binding and requests a first bind, which only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

public class ShoppingListItemBinding extends ItemCardBindingBase {

    /**
     * Maps each child's view id to its slot, 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starting at -1 makes a new binding report pending work until invalidateAll narrows it to bit
     * 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.item_shopping_list_checked_icon, 1);
        VIEW_IDS.put(R.id.item_shopping_list_delete, 2);
        VIEW_IDS.put(R.id.item_shopping_list_text, 3);
        VIEW_IDS.put(R.id.item_shopping_list_move, 4);
    }

    public ShoppingListItemBinding(DataBindingComponent bindingComponent, View view) {
        // The 5 is the slot count, the root plus four children, with no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ShoppingListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts decide which slot feeds which base-class parameter, so they must match the
        // numbers in VIEW_IDS.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[3]);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the row layout and passes no binding component.
        return (ShoppingListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shopping_list, root, attachToRoot, null);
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
}
