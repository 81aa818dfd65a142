package app.ui.click;

/**
 * Swipe-to-refresh listener bound to an item marker; a swipe is passed to the marker with the
 * position it was created with, so one marker can tell its refresh sources apart.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Receives the refresh callback.
     */
    public final ItemMarker marker;
    /**
     * The source id handed back to the marker.
     */
    public final int position;

    public RefreshListener(final ItemMarker marker, final int position) {
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        marker._internalCallbackOnRefresh(position);
    }

    public interface ItemMarker {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
