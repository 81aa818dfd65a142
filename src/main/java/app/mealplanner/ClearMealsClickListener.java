package app.mealplanner;

import android.content.DialogInterface;

import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

import app.common.BaseViewModel;

/**
 * Confirm action of the clear planner dialog.
 */
public final class ClearMealsClickListener implements DialogInterface.OnClickListener {

    public final MealsPlanFragment fragment;

    public ClearMealsClickListener(MealsPlanFragment mealsPlanFragment) {
        this.fragment = mealsPlanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MealsPlanFragment mealsPlanFragment = this.fragment;
        BaseViewModel viewModel = mealsPlanFragment.getViewModel();
        // Any view model of another type is treated as missing, so nothing is cleared.
        if (!(viewModel instanceof MealsPlanViewModel)) {
            viewModel = null;
        }
        MealsPlanViewModel mealsPlanViewModel2 = (MealsPlanViewModel) viewModel;
        if (mealsPlanViewModel2 != null) {
            d.h.a.d_2.O(l.h.b.e.A(mealsPlanViewModel2), null, null, new ClearPlannerCoroutine(mealsPlanViewModel2, null), 3, null);
            // The empty state is shown at once, without waiting for the clear coroutine to finish.
            mealsPlanViewModel2.isEmpty.i(Boolean.TRUE);
            mealsPlanViewModel2.refreshing.i(Boolean.FALSE);
        }
        // Dismissed in every case, even when no view model was found.
        dialogInterface.dismiss();
    }
}
