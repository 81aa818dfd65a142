/*
 * Concrete binding for the workouts list item, which has no binding expressions. It locates the
 * views and hands them to the superclass. Its rebind cycle only clears a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

public class ItemWorkoutsBinding extends ItemTwoImageBinding {

    /**
     * Slots 1 to 3 hold views found by id, and slot 0 holds the container passed to the
     * superclass.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_workouts_image, 1);
        viewIdMap.put(R.id.item_recipe_add_to_planner, 2);
        viewIdMap.put(R.id.item_workouts_title, 3);
    }

    public ItemWorkoutsBinding(DataBindingComponent bComponent, View root) {
        this(bComponent, root, mapBindings(bComponent, root, 4, null, viewIdMap));
    }

    private ItemWorkoutsBinding(DataBindingComponent bComponent, View root, Object[] mViewBindings) {
        // Slot 2 goes to the first image parameter and slot 1 to the second. A local field count
        // of 0 means nothing is observed, which is why onFieldChange always returns false.
        super(bComponent, root, 0, (ImageView) mViewBindings[2], (ImageView) mViewBindings[1],
                (ConstraintLayout) mViewBindings[0], (TextView) mViewBindings[3]);
        dirtyFlags = -1;

        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemWorkoutsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemWorkoutsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_workouts, root, attachToRoot, null);
    }

    @Override
    public void executeBindings() {
        // No views depend on data, so running the bindings only marks them done, and
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // 0x1 is simply a non-zero marker that keeps hasPendingBindings true until executeBindings
        // runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
