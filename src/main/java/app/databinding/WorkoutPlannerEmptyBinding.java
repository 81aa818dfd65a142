package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the empty workout planner layout; none of the views passed in are kept as fields.
 */
public abstract class WorkoutPlannerEmptyBinding extends ViewDataBinding {

	/**
	 * Three TextView parameters sit side by side, but since none is stored their order has no
	 * effect here.
	 */
	public WorkoutPlannerEmptyBinding(Object bindingComponent, View root, int localFieldCount, TextView layoutWorkoutPlannerEmptyBody, TextView layoutWorkoutPlannerEmptyFindWorkouts, ImageView layoutWorkoutPlannerEmptyIcon, TextView layoutWorkoutPlannerEmptyTitle) {
		super(bindingComponent, root, localFieldCount);
	}
}
