/*
 * Wraps a planner content row for the ItemPlannerContentBinding base, without any bound
 * expressions: an image, lock, delete, add-to-planner and swap icons, and a title. mapBindings
 * fills seven slots, six found by the ids in sViewsWithIds and slot 0 for the root
 * ConstraintLayout, and the private constructor reorders them into the superclass's argument
 * order. Dirty tracking is one bit: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it. No observed field ever sets it again, because onFieldChange always
 * returns false.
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

public class PlannerItemBinding extends ItemPlannerContentBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_planner_content_image, 1);
        sViewsWithIds.put(R.id.item_planner_content_locked, 2);
        sViewsWithIds.put(R.id.item_planner_content_delete, 3);
        sViewsWithIds.put(R.id.item_planner_content_add_to_planner, 4);
        sViewsWithIds.put(R.id.item_planner_content_swap_plan, 5);
        sViewsWithIds.put(R.id.item_planner_content_title, 6);
    }

    public PlannerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PlannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers: slot 4
        // (add-to-planner icon) comes first and slot 6 (title) last. Swapping two ImageView slots
        // would still compile but would wire the wrong icons.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mDirtyFlags = -1L;

        this.itemPlannerContentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
