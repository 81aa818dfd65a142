/*
 * Click handler for a planner workout row's add button. It opens the add-to-plan dialog for the
 * row's workout inside the row fragment's child fragment manager. When the dialog reports that the
 * plan was updated, it tells the row's optional callbacks that the selection changed.
 */
package app.planner.group;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.planner.dialog.CheckBoxDialog;
import app.planner.dialog.PlannerUtils;
import com.fennelia.pam.data.workout.objects.Workout;

public final class AddWorkoutClickListener implements View.OnClickListener {
    public final PlannerWorkoutItem item;

    public AddWorkoutClickListener(PlannerWorkoutItem plannerWorkoutItem) {
        this.item = plannerWorkoutItem;
    }

    @Override
    public final void onClick(View view) {
        Workout workout = this.item.workoutPlan.getWorkout();
        // A row whose workout is missing passes a null id, which leaves the dialog's update button
        // inert.
        AddToWorkoutPlanDialog newInstance = AddToWorkoutPlanDialog.newInstance(workout != null ? workout.getIdentifier() : null, new CheckBoxDialog.SelectionListener() {
            @Override
            public void onSelected(boolean updated) {
                // Only notify when the dialog actually changed the plan
                if (updated) {
                    PlannerUtils.PlannerCallbacks callbacks = AddWorkoutClickListener.this.item.callbacks;
                    if (callbacks != null) {
                        callbacks.onSelectionChanged();
                    }
                }
            }
        });
        Fragment fragment = this.item.fragment;
        // Using the child fragment manager scopes the dialog to the row's fragment; the tag names
        // the dialog within that manager.
        newInstance.show(fragment.getChildFragmentManager(), "AddToWorkoutPlanDialog");
    }
}
