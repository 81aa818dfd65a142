package app.planner.detail;

import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel$a$a;

/**
 * Posted to clear the detail view model's loading flag after a load finishes.
 */
public final class PlannerDetailResetRunnable implements Runnable {
    public final PlannerDetailViewModel$a$a outer;

    public PlannerDetailResetRunnable(PlannerDetailViewModel$a$a plannerDetailViewModel$a$a) {
        this.outer = plannerDetailViewModel$a$a;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.outer.this$1.this$0.isLoading.i(Boolean.FALSE);
    }
}
