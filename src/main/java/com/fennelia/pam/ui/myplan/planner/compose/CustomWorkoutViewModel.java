/*
 * Backs the custom workout screen. Construction launches a load job in the view model's scope.
 * resetFlags publishes a copy of the state with the closed and saved flags cleared. That copy is
 * recorded in the history, which keeps at most 10 entries.
 */
package com.fennelia.pam.ui.myplan.planner.compose;

import collections.ListUtils;

import com.fennelia.pam.ui.common.ComposeViewModel;

import coroutines.Coroutines;

import flows.MutableStateHolder;

import plannerui.CustomWorkoutLoadJob;
import plannerui.CustomWorkoutState;

import shared.UiState;

import viewmodels.ViewModelScopes;

public final class CustomWorkoutViewModel extends ComposeViewModel<CustomWorkoutState> {
    public CustomWorkoutViewModel() {
        super(new CustomWorkoutState(null));
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, 0, new CustomWorkoutLoadJob(this, null), 3);
    }

    /**
     * Both flags go back to false in a single published state, so observers see them cleared
     * together rather than one at a time.
     */
    public final void resetFlags() {
        MutableStateHolder stateHolder = uiState;
        Object newState;
        UiState.Default defaultState = new UiState.Default<>(newState = copyState());
        CustomWorkoutState workoutState = (CustomWorkoutState) newState;
        workoutState.closed = false;
        workoutState.saved = false;
        // Only the last 10 states are kept in the history.
        stateHistory.add(defaultState);
        if (stateHistory.size() > 10) {
            ListUtils.removeFirst(stateHistory);
        }
        stateHolder.setValue(defaultState);
    }
}
