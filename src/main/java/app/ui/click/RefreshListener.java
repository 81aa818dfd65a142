package app.ui.click;

/**
 * Swipe-to-refresh listener bound to an item marker; a refresh is passed on with the position.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Receives onRefresh with the position.
     */
    public final ItemMarker marker;

    public final int position;

    public RefreshListener(final ItemMarker marker, final int position) {
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        marker.onRefresh(position);
    }

    public interface ItemMarker {
        void onRefresh(int position);
    }
}
