/*
 * Click handler for a planner workout row's content area. It opens the workout's reference URL as
 * a video through the shared utilities, using the row fragment's context.
 */
package app.planner.group;

import android.content.Context;
import android.view.View;

import app.common.UtilityFunctions;
import com.fennelia.pam.data.home.objects.Reference;
import com.fennelia.pam.data.workout.objects.Workout;

public final class WorkoutContentOpenListener implements View.OnClickListener {
    public final PlannerWorkoutItem item;

    public WorkoutContentOpenListener(PlannerWorkoutItem plannerWorkoutItem) {
        this.item = plannerWorkoutItem;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.item.fragment.getContext();
        // Nothing happens while the fragment has no context.
        if (context != null) {
            UtilityFunctions utilityFunctions = UtilityFunctions.INSTANCE;
            Workout workout = this.item.workoutPlan.getWorkout();
            Reference reference;
            String url;
            // A missing workout or reference still makes the call, passing a null URL instead of
            // skipping it.
            if (workout != null && (reference = workout.getReference()) != null) {
                url = reference.getUrl();
            } else {
                url = null;
            }
            utilityFunctions.openVideo(context, url);
        }
    }
}
