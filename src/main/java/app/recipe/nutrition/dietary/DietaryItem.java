package app.recipe.nutrition.dietary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

import app.databinding.ItemRecipeNutritionDietaryBinding;

import java.util.List;

import l.k.c;
import l.k.e;

import p.p.c.h;

/**
 * Row showing one dietary label with its icon. Both values are fixed at construction and are only
 * read when binding.
 */
public final class DietaryItem extends d.g.a.t.a {
    public final String dietaryName;
    public final int iconRes;

    public DietaryItem(Context context, int iconRes, String text) {
        h.e(context, "context");
        h.e(text, "text");
        this.iconRes = iconRes;
        this.dietaryName = text;
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_recipe_nutrition_dietary_layout;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a binding, List list) {
        ItemRecipeNutritionDietaryBinding viewBinding = (ItemRecipeNutritionDietaryBinding) binding;
        h.e(viewBinding, "binding");
        h.e(list, "payloads");
        TextView textView = viewBinding.nameView;
        h.d(textView, "binding.itemRecipeNutritionDietaryName");
        textView.setText(this.dietaryName);
        viewBinding.icon.setImageResource(this.iconRes);
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = ItemRecipeNutritionDietaryBinding.classInit;
        c component = e.a;
        ItemRecipeNutritionDietaryBinding viewBinding = (ItemRecipeNutritionDietaryBinding) ViewDataBinding.i(layoutInflater, R.layout.item_recipe_nutrition_dietary, viewGroup, false, null);
        h.d(viewBinding, "ItemRecipeNutritionDieta…(inflater, parent, false)");
        return viewBinding;
    }
}
