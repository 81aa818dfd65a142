/*
 * Sets the planner view model's refreshing flag to false when run, acting on the view model given
 * at construction.
 */
package app.myplan.planner;

import com.fennelia.pam.ui.myplan.planner.PlannerViewModel;

public final class ResetLoadingRunnable implements Runnable {
    public final PlannerViewModel outer;

    public ResetLoadingRunnable(PlannerViewModel plannerViewModel) {
        this.outer = plannerViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.outer.isRefreshing.setValue(Boolean.FALSE);
    }
}
