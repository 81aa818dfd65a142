/*
 * Adjusts RecipeDetailFragment.originalPortions by one step per tap and then redisplays through
 * NutritionViewHolder.updatePortions. That call receives the view holder, the text field, the
 * fragment and the adapter stored here. Any value outside the range is discarded before it is
 * stored.
 */
package app.recipe.nutrition;

import android.view.View;
import android.widget.EditText;

import app.recipe.detail.RecipeDetailFragment;

/**
 * Changes the number of portions between 1 and 99: type 0 decreases it, type 1 increases it.
 */
public final class QuantityClickListener implements View.OnClickListener {
    /**
     * Selects the direction; any value other than 0 or 1 makes onClick throw.
     */
    public final int type;
    public final Object viewHolder;
    public final Object fragment;
    public final Object editText;
    public final Object adapter;

    @Override
    public final void onClick(View view) {

        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }

            RecipeDetailFragment parent = (RecipeDetailFragment) fragment;
            int value = parent.originalPortions + 1;

            // Example: at 99 the tap computes 100, which fails this check, so the count stays at
            // 99; the refresh below still runs.
            if (value >= 1 && value <= 99) {
                parent.originalPortions = value;
            }

            // Runs whether or not the count changed, so the text field is rewritten on every tap,
            // even at the limits.
            NutritionItem.NutritionViewHolder.updatePortions((NutritionItem.NutritionViewHolder) viewHolder, (EditText) editText, parent, (com.mikepenz.fastadapter.adapters.FastItemAdapter) adapter, false, 8);
            return;
        }

        RecipeDetailFragment parent = (RecipeDetailFragment) fragment;
        int value = parent.originalPortions - 1;

        // Example: at 1 the tap computes 0, which is rejected, so the count stays at 1.
        if (value >= 1 && value <= 99) {
            parent.originalPortions = value;
        }

        NutritionItem.NutritionViewHolder.updatePortions((NutritionItem.NutritionViewHolder) viewHolder, (EditText) editText, parent, (com.mikepenz.fastadapter.adapters.FastItemAdapter) adapter, false, 8);

    }

    public QuantityClickListener(int type, Object viewHolder, Object fragment, Object editText, Object adapter) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.fragment = fragment;
        this.editText = editText;
        this.adapter = adapter;
    }
}
