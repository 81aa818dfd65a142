/*
 * List row for one recipe ingredient, with amounts scaled to the recipe detail fragment's current
 * portion count. On each bind the text is rebuilt from scratch. IngredientFormatter turns the
 * ingredient and the fragment's originalPortions and portionCount into an HTML string, which is
 * parsed into styled text for the title view. Because the fragment's fields are read at bind time,
 * rebinding after a portion change shows the new amounts.
 */
package app.recipe.nutrition.ingredients;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Ingredient;

import app.databinding.RecipeNutritionIngredientsBase;
import app.recipe.detail.RecipeDetailFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IngredientItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem<RecipeNutritionIngredientsBase> {
    public final Context context;
    /**
     * Held so that the portion values are read when the row is bound, not when this item is
     * constructed.
     */
    public final RecipeDetailFragment fragment;
    public final Ingredient ingredient;
    /**
     * Null until the first bind; afterwards it is the title view this item was most recently bound
     * to.
     */
    public TextView nameView;

    public IngredientItem(Context context, RecipeDetailFragment fragment, Ingredient ingredient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(ingredient, "ingredient");
        this.context = context;
        this.fragment = fragment;
        this.ingredient = ingredient;
    }

    @Override // d.g.a.t.a
    public int getType() {
        return R.id.item_recipe_nutrition_ingredients_layout;
    }

    @Override // d.g.a.t.a
    public void bindView(RecipeNutritionIngredientsBase binding, List list) {
        RecipeNutritionIngredientsBase viewBinding = (RecipeNutritionIngredientsBase) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = viewBinding.title;
        this.nameView = textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemRecipeNutritionIngredientsName");
        textView.setText(buildIngredientText());
    }

    @Override // d.g.a.t.a
    public RecipeNutritionIngredientsBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RecipeNutritionIngredientsBase layout = (RecipeNutritionIngredientsBase) DataBindingUtil.inflate(layoutInflater, R.layout.item_recipe_nutrition_ingredients, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(layout, "ItemRecipeNutritionIngre…(inflater, parent, false)");
        return layout;
    }

    public final CharSequence buildIngredientText() {
        // Mode 0 is the legacy parsing mode. The formatter's output is treated as HTML, so any
        // markup in it becomes styling rather than literal text.
        Spanned r = androidx.core.text.HtmlCompat.fromHtml(IngredientFormatter.formatIngredient(this.context, this.ingredient, this.fragment.originalPortions, this.fragment.portionCount), 0);
        Intrinsics.checkNotNullExpressionValue(r, "HtmlCompat.fromHtml(ingr…at.FROM_HTML_MODE_LEGACY)");
        return r;
    }
}
