package app.ui.home;

import com.fennelia.pam.ui.home.HomeViewModel$a$a;

/**
 * Posted to clear both the loading flag and the refresh flag once home data work finishes.
 */
public final class ResetLoadingRunnable implements Runnable {
    public final HomeViewModel$a$a holder;

    public ResetLoadingRunnable(HomeViewModel$a$a holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Loading and refreshing are both cleared so neither indicator stays on.
        this.holder.this$1.this$0.loadingState.i(Boolean.FALSE);
        this.holder.this$1.this$0.refreshing.i(Boolean.FALSE);
    }
}
