/*
 * List row showing one nutrient name beside an icon drawable resource, bound through the card
 * binding type. The name and the icon id are its only state, and binding copies them onto the
 * inflated nutrients row.
 */
package app.recipe.nutrition.nutrients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;

import app.databinding.ItemCardBase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NutrientItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem {
    public final int iconRes;
    public final String nutrientName;

    /**
     * context must be non-null but is not stored.
     */
    public NutrientItem(Context context, String name, int iconRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        this.nutrientName = name;
        this.iconRes = iconRes;
    }

    @Override // d.g.a.t.a
    public int getType() {
        // Resource id used as this row's view type.
        return R.id.item_recipe_nutrition_details_layout;
    }

    @Override // d.g.a.t.a
    public void bindView(ViewBinding binding, List list) {
        // Cast to the card binding type, which createBinding below supplies for this item.
        ItemCardBase viewBinding = (ItemCardBase) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = viewBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemRecipeNutritionDetailsText");
        textView.setText(this.nutrientName);
        viewBinding.icon.setImageResource(this.iconRes);
    }

    @Override // d.g.a.t.a
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated unattached so the RecyclerView can attach it.
        ItemCardBase viewBinding = (ItemCardBase) DataBindingUtil.inflate(layoutInflater, R.layout.item_recipe_nutrition_nutrients, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "ItemRecipeNutritionNutri…(inflater, parent, false)");
        return viewBinding;
    }
}
