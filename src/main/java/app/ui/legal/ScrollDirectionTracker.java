/*
 * Records where the active pointer went down and how far it has moved, and watches the scroll
 * state. It cancels a drag that starts mostly across the list's single scroll axis. It must be
 * registered both as an item touch listener, to record positions, and as a scroll listener, to act
 * when dragging begins. It never intercepts a touch.
 */
package app.ui.legal;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollDirectionTracker extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int downX;
    public int downY;
    public int deltaX;
    public int deltaY;
    /**
     * A value of -1 means no pointer: findPointerIndex then returns a negative index, and move
     * events are ignored.
     */
    public int activePointerId = -1;
    /**
     * This is the last RecyclerView scroll state seen: 0 is idle and 1 is dragging.
     */
    public int scrollState;

    public ScrollDirectionTracker() {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            // Case 5 is ACTION_POINTER_DOWN: the new finger becomes the tracked pointer and resets
            // the origin.
            case 5: {
                int actionIndex = e.getActionIndex();
                this.activePointerId = e.getPointerId(actionIndex);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                this.downX = (int) (e.getX(actionIndex) + 0.5F);
                this.downY = (int) (e.getY(actionIndex) + 0.5F);
                break;
            }
            // Case 0 is ACTION_DOWN: the first pointer is tracked from its position.
            case 0: {
                float x = e.getX();
                this.activePointerId = e.getPointerId(0);
                this.downX = (int) (x + 0.5F);
                this.downY = (int) (e.getY() + 0.5F);
                break;
            }
            // Case 2 is ACTION_MOVE: the offset from the origin updates until dragging starts, so
            // the deltas hold the movement that began the drag.
            case 2: {
                int index = e.findPointerIndex(this.activePointerId);
                if (index >= 0) {
                    int state = this.scrollState;
                    if (state == 1) {
                        break;
                    }

                    int x = (int) (e.getX(index) + 0.5F);
                    int y = (int) (e.getY(index) + 0.5F);
                    this.deltaX = x - this.downX;
                    this.deltaY = y - this.downY;
                }
            }
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int oldState = this.scrollState;
        this.scrollState = newState;
        // It acts only on the change from idle to dragging, using the deltas from the moves before
        // it.
        if (oldState == 0 && newState == 1) {
            // a drag against the only scrollable axis is dropped
            RecyclerView.LayoutManager lM = recyclerView.getLayoutManager();
            if (lM != null) {
                boolean vertical = lM.canScrollVertically();
                boolean horizontal = lM.canScrollHorizontally();
                // Only layouts that scroll on exactly one axis are checked. For example, a
                // vertical list with deltaX 30 and deltaY 10 has its scroll stopped.
                if (horizontal != vertical) {
                    if (horizontal && Math.abs(this.deltaY) > Math.abs(this.deltaX)) {
                        recyclerView.stopScroll();
                        return;
                    }

                    if (vertical && Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
                        recyclerView.stopScroll();
                        return;
                    }
                }
            }
        }

    }
}
