/*
 * ViewModel for the plan screen with no state of its own; an error clears only the refreshing flag
 * and leaves isLoading unchanged.
 */
package com.fennelia.pam.ui.myplan;

import android.app.Application;

import app.common.BaseViewModel;

import androidx.lifecycle.LifecycleObserver;

/**
 * ViewModel for the plan screen.
 */
public final class MyPlanViewModel extends BaseViewModel implements LifecycleObserver {

    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
    }

    public MyPlanViewModel(Application application) {
        super(application);
    }

}
