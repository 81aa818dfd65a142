/*
 * Binds one recipe step for the step-focus screen. It shows the step body, a comma-joined list of
 * the step's ingredients for the user's measurement system, an ingredients title, and a finished
 * marker. Ingredient text comes from `IngredientFormatter`, scaled with the `portions` and
 * `decimalPlaces` given at construction. All item state is fixed when the item is built; only the
 * measurement system is read at bind time.
 */
package app.recipe.stepfocus;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Ingredient;
import com.fennelia.pam.data.recipe.objects.Ingredients;
import com.fennelia.pam.data.recipe.objects.Step;

import app.common.UnitSystem;
import app.common.UtilityFunctions;
import app.databinding.ItemRecipeStepFocusBinding;
import app.recipe.nutrition.ingredients.IngredientFormatter;

import java.util.Iterator;
import java.util.List;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

public final class StepFocusItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem {
   public final Context context;
   public final Step step;
   public final int portions;
   public final int decimalPlaces;
   public final boolean finished;

   @Override
   public int getType() {
      // Every step row shares this one view type.
      return R.id.item_recipe_step_layout;
   }

   @Override
   public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ItemRecipeStepFocusBinding binding = (ItemRecipeStepFocusBinding) DataBindingUtil.inflate(inflater, R.layout.item_recipe_step_focus, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemRecipeStepFocusBindi…(inflater, parent, false)");
      return binding;
   }

   @Override
   public void bindView(ViewBinding viewBinding, List payloads) {
      ItemRecipeStepFocusBinding binding = (ItemRecipeStepFocusBinding) viewBinding;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // Read on each bind, so a changed measurement setting shows the next time a row is bound.
      UnitSystem unitSystem = UtilityFunctions.INSTANCE.getMeasurementSystem(this.context);
      List<Ingredient> listItem = null;
      if (unitSystem == UnitSystem.METRIC) {
         Ingredients ingredients = this.step.getIngredients();
         if (ingredients != null) {
            listItem = ingredients.getMetric();
         }
      } else {
         Ingredients ingredients = this.step.getIngredients();
         if (ingredients != null) {
            listItem = ingredients.getImperial();
         }
      }
      TextView bodyText = binding.focusBody;
      Intrinsics.checkNotNullExpressionValue(bodyText, "binding.itemRecipeStepFocusBody");
      bodyText.setText(this.step.getBody());
      TextView ingredientsText = binding.ingredientsText;
      Intrinsics.checkNotNullExpressionValue(ingredientsText, "binding.itemRecipeStepFocusIngredientsText");
      String result = "";
      // A null list, whether from missing ingredients or a missing system list, is iterated as
      // empty, leaving `result` as "".
      for (Iterator iterator = (listItem != null ? listItem : java.util.Collections.emptyList()).iterator(); iterator.hasNext();) {
         Ingredient it = (Ingredient) iterator.next();
         result = result + IngredientFormatter.formatIngredient(this.context, it, this.portions, this.decimalPlaces) + ", ";
      }

      // For ingredients A and B the loop builds "A, B, " and the cut yields "A, B". The length
      // check skips the cut for an empty result.
      if (result.length() > 0) {
         // drop the trailing ", "
         result = result.substring(0, result.length() - 2);
         Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin…ing(startIndex, endIndex)");
      }

      // Parsed as HTML in legacy mode (flag 0), so markup in the formatter output is rendered
      // rather than shown literally.
      Spanned spanned = HtmlCompat.fromHtml(result, 0);
      Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(resu…at.FROM_HTML_MODE_LEGACY)");
      ingredientsText.setText(spanned);
      TextView ingredientsTitle = binding.ingredientsTitle;
      Intrinsics.checkNotNullExpressionValue(ingredientsTitle, "binding.itemRecipeStepFocusIngredientsTitle");
      // INVISIBLE, so the title keeps its space in the layout when there is nothing to list.
      ingredientsTitle.setVisibility(listItem == null || listItem.isEmpty() ? View.INVISIBLE : View.VISIBLE);
      TextView finishedText = binding.finishedText;
      Intrinsics.checkNotNullExpressionValue(finishedText, "binding.itemRecipeStepFinishedText");
      // The marker's space is kept either way.
      finishedText.setVisibility(this.finished ? View.VISIBLE : View.INVISIBLE);
   }

   /**
    * `portions` and `decimalPlaces` are stored as given and only used when formatting ingredients.
    */
   public StepFocusItem(Context context, Step step, int portions, int decimalPlaces, boolean finished) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(step, "step");
      this.context = context;
      this.step = step;
      this.portions = portions;
      this.decimalPlaces = decimalPlaces;
      this.finished = finished;
   }
}
