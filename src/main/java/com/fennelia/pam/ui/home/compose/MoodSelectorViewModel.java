/*
 * Holds the mood selector's state. The constructor copies the empty initial state, puts the pulse
 * id in the copy, records it in the history and publishes it through uiState. It then starts two
 * background jobs in the view model's scope, one for mood options and one for graph data. The
 * options list and the graph value are exposed as public final fields.
 */
package com.fennelia.pam.ui.home.compose;

import collections.ListUtils;

import com.fennelia.pam.data.home.objects.MoodOption;
import com.fennelia.pam.ui.common.ComposeViewModel;

import composestate.MutableValue;

import coroutines.Coroutines;

import flows.MutableStateHolder;

import java.util.List;

import mood.MoodGraphData;
import mood.MoodGraphJob;
import mood.MoodOptionsJob;
import mood.MoodSelectorState;

import shared.UiState;

import viewmodels.ViewModelScopes;

public final class MoodSelectorViewModel extends ComposeViewModel<MoodSelectorState> {
    public final List<MoodOption> moodOptions;
    public final MutableValue<MoodGraphData> moodState;

    public MoodSelectorViewModel(String moodPulseId, List<MoodOption> moodOptions, MutableValue<MoodGraphData> moodGraphData) {
        super(new MoodSelectorState(null));
        this.moodOptions = moodOptions;
        this.moodState = moodGraphData;
        MutableStateHolder stateHolder = uiState;
        Object newState;
        // The object returned by copyState is wrapped first and then given the pulse id, and that
        // happens before the wrapper is published.
        UiState.Default defaultState = new UiState.Default<>(newState = copyState());
        MoodSelectorState moodSelectorState = (MoodSelectorState) newState;
        moodSelectorState.moodPulseId = moodPulseId;
        // Only the last 10 states are kept in the history.
        stateHistory.add(defaultState);
        if (stateHistory.size() > 10) {
            ListUtils.removeFirst(stateHistory);
        }
        stateHolder.setValue(defaultState);
        // Both jobs start only after the first state is set, so they begin with a state that
        // already holds the pulse id.
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, 0, new MoodOptionsJob(this, null), 3);
        Coroutines.launch(ViewModelScopes.scopeOf(this), null, 0, new MoodGraphJob(this, null), 3);
    }
}
