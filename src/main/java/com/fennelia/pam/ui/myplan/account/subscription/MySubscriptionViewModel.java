/*
 * View model for the subscription screen that adds only a public appContext field; on error it
 * discards the message and sets both isRefreshing and isLoading to false.
 */
package com.fennelia.pam.ui.myplan.account.subscription;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import app.common.BaseViewModel;

public final class MySubscriptionViewModel extends BaseViewModel implements LifecycleObserver {

    public Context appContext;

    public MySubscriptionViewModel(Application application) { super(application); }

    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }
}
