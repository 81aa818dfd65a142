/*
 * Wraps a state value of type T in a state flow and keeps a bounded history of state entries.
 * updateState reads the current value and lets the given function act on it. It then records an
 * entry for that value in the history and publishes the same entry to the flow.
 */
package com.fennelia.pam.ui.common;

import collections.CollectionsKt;

import flow.MutableStateFlow;

import functions.Function1;

import java.util.ArrayList;

import lang.Unit;

import model.StateBox;

public class ComposeViewModel<T> extends BaseViewModel {
    public final MutableStateFlow stateFlow;
    public final ArrayList history;

    public ComposeViewModel(T t) {
        this.stateFlow = new MutableStateFlow<>(new StateBox.Entry<>(t));
        this.history = new ArrayList();
    }

    public final void updateState(Function1<? super T, Unit> function1) {
        MutableStateFlow mutableStateFlow = this.stateFlow;
        T value = currentValue();
        // The entry wraps the same object the function receives, so any changes the function makes
        // to that object in place are visible through the published entry.
        StateBox.Entry entry = new StateBox.Entry<>(value);
        if (function1 != null) {
            function1.invoke(value);
        }
        this.history.add(entry);
        // Keep only the 10 most recent states
        if (this.history.size() > 10) {
            CollectionsKt.removeFirst(this.history);
        }
        mutableStateFlow.setValue(entry);
    }

    public final T currentValue() {
        return (T) ((StateBox) this.stateFlow.getValue()).value;
    }
}
