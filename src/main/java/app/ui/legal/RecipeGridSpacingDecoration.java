/*
 * Gives every RecyclerView item the same spacing on all four sides. Neighbouring items end up two
 * spacings apart, and edge items sit one spacing from the list border.
 */
package app.ui.legal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecipeGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public RecipeGridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = this.spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
