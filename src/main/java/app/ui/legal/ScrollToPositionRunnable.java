/*
 * A Runnable that, when run, passes its stored value named position to the layout manager as the
 * span count, so the change can be posted to run later.
 */
package app.ui.legal;

import com.fennelia.pam.utils.views.GridAutoFitStaggeredLayoutManager;

public final class ScrollToPositionRunnable implements Runnable {
    public final GridAutoFitStaggeredLayoutManager layoutManager;
    public final int position;

    public ScrollToPositionRunnable(GridAutoFitStaggeredLayoutManager layoutManager, int position) {
        this.layoutManager = layoutManager;
        this.position = position;
    }

    @Override
    public final void run() {
        this.layoutManager.setSpanCount(this.position);
    }
}
