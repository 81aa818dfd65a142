/*
 * Binds a filter-group layout, a root ConstraintLayout holding a title text view and a
 * RecyclerView, and passes the three views up to FilterGroupBindingBase. The constructor maps the
 * view tree, registers itself on the root and marks everything dirty. No data values are bound, so
 * executeBindings only clears the flag and the class serves to give typed access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import androidx.databinding.DataBindingComponent;

public class FilterGroupBinding extends FilterGroupBindingBase {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is not listed
     * because it holds the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_filter_group_title, 1);
        VIEW_IDS.put(R.id.item_filter_group_recycler_view, 2);
    }

    public long dirtyFlags = -1L;

    //noinspection WeakerAccess
    public FilterGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Fills a three-slot array: 0 is the root ConstraintLayout, 1 the title and 2 the
        // RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private FilterGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);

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
