/*
 * Opens the add-to-plan dialog for the tapped item's recipe, shown in the child fragment manager
 * of the item's fragment under a fixed tag. The item's planner callbacks are told only when the
 * dialog reports a positive selection.
 */
package app.mealplanner;

import android.view.View;

import app.planner.dialog.CheckBoxDialog;
import app.planner.dialog.PlannerUtils;

public final class AddToPlanClickListener implements View.OnClickListener {
    public final MealPlanItem item;

    public AddToPlanClickListener(MealPlanItem mealPlanItem) {
        this.item = mealPlanItem;
    }

    @Override
    public final void onClick(View view) {
        AddToPlanDialog.newInstance(this.item.mealPlan.getRecipe(), new CheckBoxDialog.SelectionListener() {
            @Override
            public void onSelected(boolean selected) {
                PlannerUtils.PlannerCallbacks callback;
                // A false selection, which the dialog's close button sends, or an item built
                // without callbacks does nothing here.
                if (selected && (callback = AddToPlanClickListener.this.item.callback) != null) {
                    callback.onSelectionChanged();
                }
            }
        }).show(this.item.fragment.getChildFragmentManager(), "AddToMealPlanDialog");
    }
}
