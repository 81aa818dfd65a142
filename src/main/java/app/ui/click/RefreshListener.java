package app.ui.click;

/**
 * Swipe-to-refresh listener bound to an item marker; the position argument is not kept.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.h {
    /**
     * Kept, but no refresh callback is shown using it.
     */
    public final ItemMarker marker;

    /**
     * The position is dropped; only the marker is kept.
     */
    public RefreshListener(final ItemMarker marker, final int position) {
        this.marker = marker;
    }

    public interface ItemMarker {
    }
}
