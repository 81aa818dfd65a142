/*
 * Creates a fresh categories state built with 0 and calls updateState once, with a null argument,
 * during construction.
 */
package com.fennelia.pam.ui.myplan.planner.compose;

import com.fennelia.pam.ui.common.ComposeViewModel;

import plannerui.CustomWorkoutCategoriesState;

public final class CustomWorkoutCategoriesViewModel extends ComposeViewModel<CustomWorkoutCategoriesState> {
    public CustomWorkoutCategoriesViewModel() {
        super(new CustomWorkoutCategoriesState(0));
        updateState(null);
    }
}
