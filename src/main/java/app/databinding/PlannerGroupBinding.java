/*
 * Concrete binding for a planner group row that holds two included layouts, a rest-day layout and
 * an add-rest-day layout, together with day labels and a nested list. It has no expressions of its
 * own. executeBindings, hasPendingBindings and invalidateAll pass their work on to the two
 * included bindings. Changes reported by those bindings only set dirty bits here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;

public class PlannerGroupBinding extends PlannerGroupItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Six slots in all; the two layouts included directly under the root (slot 0) are placed
        // in slots 1 and 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[] { "layout_planner_rest_day", "layout_planner_add_rest_day" },
                new int[] { 1, 2 },
                new int[] { R.layout.layout_planner_rest_day, R.layout.layout_planner_add_rest_day });
        // The remaining views, found by id, fill slots 3 to 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_planner_group_day, 3);
        viewIdMap.put(R.id.item_planner_group_day_count, 4);
        viewIdMap.put(R.id.item_planner_group_recyclerview, 5);
    }

    public PlannerGroupBinding(DataBindingComponent bComponent, View root) {
        this(bComponent, root, mapBindings(bComponent, root, 6, includedLayouts, viewIdMap));
    }

    private PlannerGroupBinding(DataBindingComponent bComponent, View root, Object[] mViewBindings) {
        // Two observable slots are reserved; onFieldChange expects slot 0 to carry an
        // ItemEmptyStateBinding and slot 1 a RestDayBindingBase.
        super(bComponent, root, 2, (ItemEmptyStateBinding) mViewBindings[2], (TextView) mViewBindings[3],
                (TextView) mViewBindings[4], (ConstraintLayout) mViewBindings[0],
                (RecyclerView) mViewBindings[5], (RestDayBindingBase) mViewBindings[1]);
        dirtyFlags = -1;

        if (groupHeader != null) {
            // Linking each included binding back to this one routes its rebind requests through
            // this binding, so the row is rebound in a single pass.
            groupHeader.mContainingBinding = this;
        }
        rootLayout.setTag(null);
        if (groupFooter != null) {
            groupFooter.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared first, then the included bindings run their own pending work, since
        // the row has no views of its own to update.
        groupFooter.executeBindingsInternal();
        groupHeader.executeBindingsInternal();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 changes set bit 0x1 and slot 1 changes set bit 0x2; any other slot is
                // ignored.
                return onChangeGroupHeader((ItemEmptyStateBinding) object, fieldId);
            case 1:
                return onChangeGroupFooter((RestDayBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGroupHeader(ItemEmptyStateBinding GroupHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroupFooter(RestDayBindingBase GroupFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either included binding still has work, even when its
        // own flags are clear.
        if (groupFooter.hasPendingBindings()) {
            return true;
        }
        if (groupHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared by this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated before the single requestRebind, so all of them
        // are updated together on the next pass.
        groupFooter.invalidateAll();
        groupHeader.invalidateAll();
        requestRebind();
    }

}
