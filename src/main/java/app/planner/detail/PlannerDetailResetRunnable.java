/*
 * Sets the detail view model's refreshing flag to false when run, acting on the view model it was
 * constructed with.
 */
package app.planner.detail;

import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel;

public final class PlannerDetailResetRunnable implements Runnable {
    public final PlannerDetailViewModel outer;

    public PlannerDetailResetRunnable(PlannerDetailViewModel plannerDetailViewModel) {
        this.outer = plannerDetailViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.outer.isRefreshing.setValue(Boolean.FALSE);
    }
}
