/*
 * Concrete binding for a recipe nutrition ingredient row that finds its image and name views
 * through VIEW_IDS and binds no variables. With no observed fields and no variables, a rebind only
 * clears the pending bits, and setVariable always returns false.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

public class RecipeNutritionIngredientsBinding extends RecipeNutritionIngredientsBase {

  /**
   * mapBindings fills three slots: 0 is the root container, 1 the image and 2 the name.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.item_recipe_nutrition_ingredients_image, 1);
    VIEW_IDS.put(R.id.item_recipe_nutrition_ingredients_name, 2);
  }

  public long dirtyFlags;

  public RecipeNutritionIngredientsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private RecipeNutritionIngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    // -1 marks everything dirty until invalidateAll sets 0x1.
    this.dirtyFlags = -1L;
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clears the pending bits; no view takes a bound value.
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is declared here, so any variable id is rejected.
    return false;
  }
}
