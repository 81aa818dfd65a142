/*
 * Result handler for a planner dialog that reloads the meal plan in its view model when the result
 * is true; a false result leaves the view model untouched.
 */
package app.mealplanner;

import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

import app.planner.dialog.PlannerDialog;

public final class ViewModelRefreshListener implements PlannerDialog.ResultListener {

    public final MealsPlanViewModel viewModel;

    public ViewModelRefreshListener(MealsPlanViewModel mealsPlanViewModel) {
        this.viewModel = mealsPlanViewModel;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            this.viewModel.loadMealsPlan();
        }
    }
}
