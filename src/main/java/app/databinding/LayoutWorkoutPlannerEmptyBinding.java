/*
 * Maps the empty workout planner's views into slots and keeps the rebind bookkeeping. No variable
 * or LiveData is bound, so the dirty flags only track whether a rebind is pending: invalidateAll
 * sets 0x1 and requests a rebind, executeBindings clears it, and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

/**
 * Empty workout planner binding; nothing is bound, so executing only clears the flags.
 */
public class LayoutWorkoutPlannerEmptyBinding extends WorkoutPlannerEmptyBinding {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The icon, title, body and find-workouts views take slots 1 to 4, and the root takes slot
		// 0, which is why 5 slots are mapped.
		sViewsWithIds.put(R.id.layout_workout_planner_empty_icon, 1);
		sViewsWithIds.put(R.id.layout_workout_planner_empty_title, 2);
		sViewsWithIds.put(R.id.layout_workout_planner_empty_body, 3);
		sViewsWithIds.put(R.id.layout_workout_planner_empty_find_workouts, 4);
	}
	public long mDirtyFlags = -1L;
	public final ConstraintLayout mboundView0;

	public LayoutWorkoutPlannerEmptyBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private LayoutWorkoutPlannerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are zero local fields, and the slots are passed in the superclass's parameter
		// order: body (3), find-workouts (4), icon (1), title (2).
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}
}
