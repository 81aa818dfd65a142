/*
 * Clears a HomeViewModel's loading and refreshing flags by setting both to false when it runs.
 */
package app.ui.home;

import com.fennelia.pam.ui.home.HomeViewModel;

public final class ResetLoadingRunnable implements Runnable {
    public final HomeViewModel holder;

    public ResetLoadingRunnable(HomeViewModel holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.isLoading.setValue(Boolean.FALSE);
        this.holder.isRefreshing.setValue(Boolean.FALSE);
    }
}
