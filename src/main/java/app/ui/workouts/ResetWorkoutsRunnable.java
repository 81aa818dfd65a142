/*
 * Clears a WorkoutsViewModel's refreshing flag by setting it to false when it runs.
 */
package app.ui.workouts;

import com.fennelia.pam.ui.workouts.WorkoutsViewModel;

public final class ResetWorkoutsRunnable implements Runnable {
    public final WorkoutsViewModel state;

    public ResetWorkoutsRunnable(WorkoutsViewModel state) {
        this.state = state;
    }

    @Override
    public final void run() {
        this.state.isRefreshing.setValue(Boolean.FALSE);
    }
}
