/*
 * Reacts to edits of the portion-count field. After each change, numeric text is clamped to 1..99
 * at the edges, stored in `fragment.originalPortions`, and the ingredient rows are re-rendered
 * without rewriting the field. Finally the cursor is moved.
 */
package app.recipe.nutrition;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.recipe.detail.RecipeDetailFragment;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PortionCountWatcher implements TextWatcher {
   public final NutritionItem.NutritionViewHolder viewHolder;
   public final RecipeDetailFragment fragment;
   public final EditText editText;
   public final FastItemAdapter adapter;

   @Override
   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
   }

   /**
    * Only this callback acts; the other two are empty.
    */
   @Override
   public void afterTextChanged(Editable editable) {
      String newPortionCount = String.valueOf(editable);
      // Empty or non-numeric text leaves the stored count and rows unchanged.
      if (StringsKt.toIntOrNull(newPortionCount) != null) {
         int newPortionCountInt = Integer.parseInt(newPortionCount);
         // Clamping changes only the stored value, not the field text. "150" stores 99 and "0"
         // stores 1.
         if (newPortionCountInt > 99) {
            newPortionCount = "99";
         }

         if (newPortionCountInt == 0) {
            newPortionCount = "1";
         }

         RecipeDetailFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(newPortionCount, "newPortionCount");
         if (StringsKt.toIntOrNull(newPortionCount) != null) {
            fragment.originalPortions = Integer.parseInt(newPortionCount);
         }

         this.viewHolder.refreshPortionCounts(this.editText, this.fragment, this.adapter, false);
      }

      // The cursor index is the length of `newPortionCount`. For unparsable text that is the whole
      // text, so the cursor goes to the end.
      this.editText.setSelection(newPortionCount.length());
   }

   public PortionCountWatcher(NutritionItem.NutritionViewHolder viewHolder, RecipeDetailFragment fragment, EditText editText, FastItemAdapter adapter) {
      this.viewHolder = viewHolder;
      this.fragment = fragment;
      this.editText = editText;
      this.adapter = adapter;
   }
}
