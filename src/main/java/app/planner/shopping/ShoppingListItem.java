package app.planner.shopping;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennelia.pam.R;
import com.fennelia.pam.data.shopping.objects.ShoppingItem;

import app.databinding.ShoppingListItemBinding;

import java.util.List;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/**
 * Shows a {@link ShoppingItem}; in edit mode the delete and move icons replace the checked icon
 * @param context for the text color of done items
 * @param shoppingListItem the item
 */
public final class ShoppingListItem extends AbstractBindingItem {
    public final Context context;
    /**
     * This is read only in bindView, so a change shows only after the item is bound again.
     */
    public boolean editMode;
    public final ShoppingItem item;

    public ShoppingListItem(Context context, ShoppingItem shoppingListItem) {
        super();
        this.context = context;
        this.item = shoppingListItem;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        // The binding comes from createBinding, so this cast holds.
        ShoppingListItemBinding binding = (ShoppingListItemBinding) viewBinding;
        TextView itemShoppingListText = binding.labelText;
        itemShoppingListText.setText(this.item.getName());
        ImageView itemShoppingListCheckedIcon = binding.iconView;
        // INVISIBLE rather than GONE, so the hidden icons still take their space and the row keeps
        // its width when edit mode toggles.
        itemShoppingListCheckedIcon.setVisibility(this.editMode ? View.INVISIBLE : View.VISIBLE);
        ImageView itemShoppingListDelete = binding.badgeImage;
        itemShoppingListDelete.setVisibility(this.editMode ? View.VISIBLE : View.INVISIBLE);
        ImageView itemShoppingListMove = binding.actionImage;
        itemShoppingListMove.setVisibility(this.editMode ? View.VISIBLE : View.INVISIBLE);
        // A null done flag is treated as not done.
        if (Boolean.TRUE.equals(this.item.isDone())) {
            binding.iconView.setImageResource(R.drawable.checked_on_shopping_list);
            // The strike-through flag is added on top of the existing flags.
            binding.labelText.setPaintFlags(binding.labelText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.recipe_main));
            // The early return means the flag and color reset below applies only to items that are
            // not done.
            return;
        }
        binding.iconView.setImageResource(R.drawable.checked_off);
        // Clears only the strike-through flag, so a recycled row loses its strike-through and
        // keeps its other flags.
        binding.labelText.setPaintFlags(binding.labelText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // An explicit color resets a recycled row that last showed a done item.
        binding.labelText.setTextColor(Color.BLACK);

    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToParent lets the list attach the row itself.
        return ShoppingListItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getType() {
        // This id identifies the item type for the adapter.
        return R.id.item_shopping_list_layout;
    }
}
