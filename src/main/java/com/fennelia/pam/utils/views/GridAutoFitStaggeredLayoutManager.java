/*
 * Fits a staggered grid's span count to its width: the constructor starts from the display width,
 * and each layout pass that sees a new width divides the padded width by columnWidth, capped by
 * maxColumns. The result is posted with this manager to the main looper in a
 * ScrollToPositionRunnable, and lastWidth keeps this from repeating until the width changes.
 */
package com.fennelia.pam.utils.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.legal.ScrollToPositionRunnable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** This layout manager changes the number of spans of the underlying grid
 * based on the size of the view and the minimum width of the child views.
 */
public final class GridAutoFitStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public int columnWidth;
    public Context context;
    public int maxColumns;
    public int lastWidth = -1;
    public static final Companion Companion = new Companion(null);

    public GridAutoFitStaggeredLayoutManager(Context context, int columnWidthParam, int maxColumnsParam, int defStyleAttr) {
        // E.g. a 1080 px display with 300 px columns starts with 3 spans; columnWidthParam must be
        // positive since it is the divisor.
        super(getDisplayWidth(context, columnWidthParam) / columnWidthParam, RecyclerView.VERTICAL);
        int i = defStyleAttr & 4;

        this.context = context;
        this.maxColumns = i != 0 ? 99 : maxColumnsParam;
        this.columnWidth = columnWidthParam;
    }

    /** The Kotlin default arguments' form: no explicit maximum (bit 4), so at most 99 columns. */
    public GridAutoFitStaggeredLayoutManager(Context context, int columnWidthParam) {
        this(context, columnWidthParam, 0, 4);
    }

    /**
     * Without a context or resources the fallback, the column width, is returned, so the initial
     * span count is 1.
     */
    private static int getDisplayWidth(final Context context, final int fallback) {
        Resources resources;
        DisplayMetrics displayMetrics = null;
        if (context != null && (resources = context.getResources()) != null) {
            displayMetrics = resources.getDisplayMetrics();
        }

        return displayMetrics != null ? displayMetrics.widthPixels : fallback;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();

        // lastWidth starts at -1, so the first measured pass always recomputes; a width of zero is
        // skipped.
        if (width != lastWidth && width > 0) {
            int totalSpace = 0;
            int spaceTaken = 0;
            if (getOrientation() == 1) /* RecyclerView.VERTICAL */{
                totalSpace = width - getPaddingRight();
                spaceTaken = getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                spaceTaken = getPaddingBottom();
            }
            int correctedTotalSpace = totalSpace - spaceTaken;
            // E.g. vertical, width 1080, 16 px padding on each side, 300 px columns: (1064 - 16) /
            // 300 = 3, kept between 1 and maxColumns.
            int spanCount = Math.min(this.maxColumns, Math.max(1, correctedTotalSpace / this.columnWidth));

            // The span count is applied later on the main looper, outside this layout pass.
            Context context = this.context;

            // With no context nothing is posted, yet lastWidth is still updated, so no retry
            // happens until the width changes.
            if (context != null) {
                Handler mainHandler = new Handler(context.getMainLooper());
                // Create a runnable.
                ScrollToPositionRunnable myRunnable = new ScrollToPositionRunnable(this, spanCount);
                mainHandler.post(myRunnable);
            }

            this.lastWidth = getWidth();
        }

        super.onLayoutChildren(recycler, state);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
