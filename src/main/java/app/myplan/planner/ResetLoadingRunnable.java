package app.myplan.planner;

import com.fennelia.pam.ui.myplan.planner.PlannerViewModel$a$a;

/**
 * Posted to clear the planner view model's loading flag after a load finishes.
 */
public final class ResetLoadingRunnable implements Runnable {
    public final PlannerViewModel$a$a outer;

    public ResetLoadingRunnable(PlannerViewModel$a$a plannerViewModel$a$a) {
        this.outer = plannerViewModel$a$a;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.outer.this$1.this$0.isLoading.i(Boolean.FALSE);
    }
}
