package app.recipe.nutrition.nutrients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

import app.databinding.ItemCardBase;

import java.util.List;

import l.k.c;
import l.k.e;

import p.p.c.h;

/**
 * Row showing one nutrient name with an icon. Both values are fixed at construction.
 */
public final class NutrientItem extends d.g.a.t.a {
    public final int iconRes;
    public final String nutrientName;

    public NutrientItem(Context context, String name, int iconRes) {
        h.e(context, "context");
        h.e(name, "name");
        this.nutrientName = name;
        this.iconRes = iconRes;
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_recipe_nutrition_details_layout;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a binding, List list) {
        ItemCardBase viewBinding = (ItemCardBase) binding;
        h.e(viewBinding, "binding");
        h.e(list, "payloads");
        TextView textView = viewBinding.title;
        h.d(textView, "binding.itemRecipeNutritionDetailsText");
        textView.setText(this.nutrientName);
        viewBinding.icon.setImageResource(this.iconRes);
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = ItemCardBase.classInit;
        c component = e.a;
        ItemCardBase viewBinding = (ItemCardBase) ViewDataBinding.i(layoutInflater, R.layout.item_recipe_nutrition_nutrients, viewGroup, false, null);
        h.d(viewBinding, "ItemRecipeNutritionNutri…(inflater, parent, false)");
        return viewBinding;
    }
}
