package app.recipe.nutrition.ingredients;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Ingredient;

import app.databinding.RecipeNutritionIngredientsBase;
import app.recipe.detail.RecipeDetailFragment;

import java.util.List;

import l.k.c;
import l.k.e;

import p.p.c.h;

/**
 * Row for one ingredient. Its text depends on the portion counts held by the fragment, not on
 * values stored in the item.
 */
public final class IngredientItem extends d.g.a.t.a {
    public final Context context;
    public final RecipeDetailFragment fragment;
    public final Ingredient ingredient;
    public TextView nameView;

    public IngredientItem(Context context, RecipeDetailFragment fragment, Ingredient ingredient) {
        h.e(context, "context");
        h.e(fragment, "fragment");
        h.e(ingredient, "ingredient");
        this.context = context;
        this.fragment = fragment;
        this.ingredient = ingredient;
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_recipe_nutrition_ingredients_layout;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a binding, List list) {
        RecipeNutritionIngredientsBase viewBinding = (RecipeNutritionIngredientsBase) binding;
        h.e(viewBinding, "binding");
        h.e(list, "payloads");
        TextView textView = viewBinding.title;
        // Holds the view from the most recent bind, so it points at whichever row last bound this
        // item.
        this.nameView = textView;
        h.d(textView, "binding.itemRecipeNutritionIngredientsName");
        textView.setText(buildIngredientText());
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = RecipeNutritionIngredientsBase.classInit;
        c component = e.a;
        RecipeNutritionIngredientsBase layout = (RecipeNutritionIngredientsBase) ViewDataBinding.i(layoutInflater, R.layout.item_recipe_nutrition_ingredients, viewGroup, false, null);
        h.d(layout, "ItemRecipeNutritionIngre…(inflater, parent, false)");
        return layout;
    }

    /**
     * Reads originalPortions and portionCount from the fragment on every call instead of caching
     * them. Text built after the portion count changes therefore reflects the new count. The
     * formatter output is parsed into a Spanned, so markup in it is rendered rather than shown as
     * literal text.
     */
    public final CharSequence buildIngredientText() {
        Spanned r = l.h.b.e.r(IngredientFormatter.formatIngredient(this.context, this.ingredient, this.fragment.originalPortions, this.fragment.portionCount), 0);
        h.d(r, "HtmlCompat.fromHtml(ingr…at.FROM_HTML_MODE_LEGACY)");
        return r;
    }
}
