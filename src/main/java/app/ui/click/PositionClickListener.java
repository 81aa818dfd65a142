package app.ui.click;

/**
 * Click listener that passes its position and the clicked view to the handler.
 */
public final class PositionClickListener implements android.view.View.OnClickListener {
    public final ClickHandler listener;
    public final int position;

    /**
     * The position is fixed when the listener is created, so a rebound view needs a new listener.
     */
    public PositionClickListener(final ClickHandler listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final android.view.View view) {
        // Passes the stored position, not the view's current position.
        listener.onItemClick(position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, android.view.View view);
    }
}
