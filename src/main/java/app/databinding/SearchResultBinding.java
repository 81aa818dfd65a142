/*
 * Binds a search-result row made of a root ConstraintLayout and one text view. The constructor
 * maps both views into a two-slot array, passes them to SearchResultBindingBase, registers itself
 * on the root and marks the binding dirty. Since no values are bound, executeBindings just clears
 * dirtyFlags, and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import androidx.databinding.DataBindingComponent;

public class SearchResultBinding extends SearchResultBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_search_result_text, 1);
    }

    public long dirtyFlags = -1L;

    //noinspection WeakerAccess
    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);

        // Removes the root layout's plain tag, then stores this binding under the dataBinding key
        // so that it can be looked up from the root view later.
        this.constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
