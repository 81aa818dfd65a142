/*
 * List row for one dietary label, showing the given text next to an icon drawable resource. The
 * constructor keeps only the icon id and the text, and binding copies both onto the inflated
 * dietary row.
 */
package app.recipe.nutrition.dietary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;

import app.databinding.ItemRecipeNutritionDietaryBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DietaryItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem {
    public final String dietaryName;
    public final int iconRes;

    /**
     * context must be non-null but is not stored.
     */
    public DietaryItem(Context context, int iconRes, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        // Must be a valid drawable resource id, because setImageResource applies it at bind time.
        this.iconRes = iconRes;
        this.dietaryName = text;
    }

    @Override // d.g.a.t.a
    public int getType() {
        // Resource id used as this row's view type.
        return R.id.item_recipe_nutrition_dietary_layout;
    }

    @Override // d.g.a.t.a
    public void bindView(ViewBinding binding, List list) {
        // The raw binding is cast to the dietary binding type, which createBinding below produces
        // for this item.
        ItemRecipeNutritionDietaryBinding viewBinding = (ItemRecipeNutritionDietaryBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = viewBinding.nameView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemRecipeNutritionDietaryName");
        textView.setText(this.dietaryName);
        viewBinding.icon.setImageResource(this.iconRes);
    }

    @Override // d.g.a.t.a
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the RecyclerView can attach it.
        ItemRecipeNutritionDietaryBinding viewBinding = (ItemRecipeNutritionDietaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recipe_nutrition_dietary, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "ItemRecipeNutritionDieta…(inflater, parent, false)");
        return viewBinding;
    }
}
