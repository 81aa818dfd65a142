/*
 * Dialog button handler that clears the meal planner, whichever button it is attached to, since
 * the button index is ignored. It starts ClearPlannerCoroutine in the meals view model's own
 * scope, marks the view model as empty and not refreshing, and then dismisses the dialog.
 */
package app.mealplanner;

import android.content.DialogInterface;

import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

import app.common.BaseViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClearMealsClickListener implements DialogInterface.OnClickListener {

    public final MealsPlanFragment fragment;

    public ClearMealsClickListener(MealsPlanFragment mealsPlanFragment) {
        this.fragment = mealsPlanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MealsPlanFragment mealsPlanFragment = this.fragment;
        BaseViewModel viewModel = mealsPlanFragment.getViewModel();
        // A view model of any other type, or none, skips clearing and the state updates; the
        // dialog is still dismissed.
        if (!(viewModel instanceof MealsPlanViewModel)) {
            viewModel = null;
        }
        MealsPlanViewModel mealsPlanViewModel2 = (MealsPlanViewModel) viewModel;
        if (mealsPlanViewModel2 != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(mealsPlanViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearPlannerCoroutine(mealsPlanViewModel2).clearPlanner(continuation));
            // launch returns without waiting for the coroutine, so these flags are set whether or
            // not clearing has finished, and the screen shows an empty plan at once.
            mealsPlanViewModel2.isEmpty.setValue(Boolean.TRUE);
            mealsPlanViewModel2.refreshing.setValue(Boolean.FALSE);
        }
        dialogInterface.dismiss();
    }
}
