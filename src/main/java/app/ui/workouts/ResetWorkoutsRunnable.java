package app.ui.workouts;

import com.fennelia.pam.ui.workouts.WorkoutsViewModel$a$a;

/**
 * Posted to turn off the workouts loading indicator once loading ends.
 */
public final class ResetWorkoutsRunnable implements Runnable {
    public final WorkoutsViewModel$a$a state;

    public ResetWorkoutsRunnable(WorkoutsViewModel$a$a state) {
        this.state = state;
    }

    @Override
    public final void run() {
        // Only the loading flag is cleared here; this screen has no separate refresh flag to
        // reset.
        this.state.this$1.this$0.loadingState.i(Boolean.FALSE);
    }
}
