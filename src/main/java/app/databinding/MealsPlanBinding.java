/*
 * Abstract binding for a meals plan screen that exposes its title, header, divider, calorie,
 * protein and carb text, a nested summary binding, an image, the planner RecyclerView and a
 * footer. It also holds a meals plan view model with a getter; a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

public abstract class MealsPlanBinding extends ViewDataBinding {

  public MealsPlanViewModel mViewModel;

  public final TextView title;

  public final View divider;

  public final View header;

  public final TextView calories;

  public final TextView protein;

  public final TextView carbs;

  public final LayoutMealPlannerEmptyBinding summary;

  public final ImageView image;

  public final RecyclerView plannerRecyclerview;

  public final TextView footer;

  /**
   * The list passed as mealsList is kept as plannerRecyclerview, and navParent is kept as footer.
   */
  public MealsPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, TextView title, View divider, View header, TextView calories, TextView protein, TextView carbs, LayoutMealPlannerEmptyBinding summary, ImageView image, RecyclerView mealsList, TextView navParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
    this.header = header;
    this.calories = calories;
    this.protein = protein;
    this.carbs = carbs;
    this.summary = summary;
    this.image = image;
    this.plannerRecyclerview = mealsList;
    this.footer = navParent;
  }
  /**
   * Returns the stored view model, or null until one is set.
   */
  public MealsPlanViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(MealsPlanViewModel viewModel);

}
