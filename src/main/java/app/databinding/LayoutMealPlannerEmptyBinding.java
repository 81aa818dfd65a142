/*
 * Abstract base for the empty meal-planner layout binding. It keeps none of the four views it
 * receives and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

public abstract class LayoutMealPlannerEmptyBinding extends ViewDataBinding {

	public LayoutMealPlannerEmptyBinding(Object bindingComponent, View root, int localFieldCount, TextView layoutMealPlannerEmptyBody, TextView layoutMealPlannerEmptyFindRecipes, ImageView layoutMealPlannerEmptyIcon, TextView layoutMealPlannerEmptyTitle) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(MealsPlanViewModel viewModel);

}
