/*
 * Keeps the language picker's state. The constructor publishes a state holding the starting
 * language. setLanguage publishes a new state with the chosen language and the changed flag set.
 * Both follow the same steps: copy the current state, edit the copy, add it to the history capped
 * at 10 entries, then set it on uiState.
 */
package com.fennelia.pam.ui.myplan.account.language.compose;

import collections.ListUtils;

import com.fennelia.pam.ui.common.ComposeViewModel;

import flows.MutableStateHolder;

import languagestate.ChangeLanguageState;

import shared.UiState;

public final class ChangeLanguageViewModel extends ComposeViewModel<ChangeLanguageState> {
    public ChangeLanguageViewModel(String language) {
        super(new ChangeLanguageState(0));
        MutableStateHolder stateHolder = uiState;
        Object newState;
        UiState.Default defaultState = new UiState.Default<>(newState = copyState());
        ChangeLanguageState languageState = (ChangeLanguageState) newState;
        languageState.language = language;
        // Only the last 10 states are kept in the history.
        stateHistory.add(defaultState);
        if (stateHistory.size() > 10) {
            ListUtils.removeFirst(stateHistory);
        }
        stateHolder.setValue(defaultState);
    }

    /**
     * Unlike the constructor, this also sets languageChanged to true. That flag marks the
     * published state as the result of a pick rather than the starting value.
     */
    public final void setLanguage(String newLang) {
        MutableStateHolder stateHolder = uiState;
        Object newState;
        UiState.Default defaultState = new UiState.Default<>(newState = copyState());
        ChangeLanguageState languageState = (ChangeLanguageState) newState;
        languageState.language = newLang;
        languageState.languageChanged = true;
        // Only the last 10 states are kept in the history.
        stateHistory.add(defaultState);
        if (stateHistory.size() > 10) {
            ListUtils.removeFirst(stateHistory);
        }
        stateHolder.setValue(defaultState);
    }
}
