/*
 * Abstract binding for a recipe nutrition ingredient row that holds its ConstraintLayout container
 * and title text view. DEFAULT_VALUE is fixed at 0 by a static initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RecipeNutritionIngredientsBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ConstraintLayout container;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Keeps the container and title; the image argument fills a layout slot.
   */
  public RecipeNutritionIngredientsBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemRecipeNutritionIngredientsImage, ConstraintLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }
}
