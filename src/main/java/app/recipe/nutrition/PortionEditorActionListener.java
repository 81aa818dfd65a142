/*
 * Handles the keyboard action on the portion field. When "done" arrives with the field empty, it
 * stores one portion in `fragment.originalPortions` and asks the view holder to rewrite the field
 * and refresh the ingredient rows. Other actions and non-empty text pass through.
 */
package app.recipe.nutrition;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.recipe.detail.RecipeDetailFragment;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PortionEditorActionListener implements TextView.OnEditorActionListener {
   public final NutritionItem.NutritionViewHolder viewHolder;
   public final EditText editText;
   public final RecipeDetailFragment fragment;
   public final FastItemAdapter adapter;

   @Override
   public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      // on "done" with an empty field, fall back to a single portion
      if (i == 6 && this.editText.getText().toString().length() == 0) {
         RecipeDetailFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter("1", "newPortionCount");
         if (StringsKt.toIntOrNull("1") != null) {
            fragment.originalPortions = Integer.parseInt("1");
         }
         // Mask 8 forces the field reset, so "1" is written back into the empty field. That also
         // fires the text watcher.
         NutritionItem.NutritionViewHolder.updatePortions(this.viewHolder, this.editText, this.fragment, this.adapter, false, 8);
      }

      // Returning `false` leaves the default handling of the action to the system.
      return false;
   }

   public PortionEditorActionListener(NutritionItem.NutritionViewHolder viewHolder, EditText editText, RecipeDetailFragment fragment, FastItemAdapter adapter) {
      this.viewHolder = viewHolder;
      this.editText = editText;
      this.fragment = fragment;
      this.adapter = adapter;
   }
}
