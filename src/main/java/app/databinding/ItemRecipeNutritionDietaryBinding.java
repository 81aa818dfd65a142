/*
 * Holds the three views of a dietary item so that callers can fill them in; it binds no variables
 * of its own. The constructor stores the views under shorter names: the image as icon, the layout
 * as container and the text as nameView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Dietary icon item binding (item_recipe_nutrition_dietary): icon and name.
 */
public abstract class ItemRecipeNutritionDietaryBinding extends ViewDataBinding {

  public final ImageView icon;

  public final ConstraintLayout container;

  public final TextView nameView;

  public ItemRecipeNutritionDietaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemRecipeNutritionDietaryImage, ConstraintLayout itemRecipeNutritionDietaryLayout, TextView itemRecipeNutritionDietaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = itemRecipeNutritionDietaryImage;
    this.container = itemRecipeNutritionDietaryLayout;
    this.nameView = itemRecipeNutritionDietaryText;
  }
}
