/*
 * View model for the newsletter screen that adds only a public activity field and an error
 * handler; showError2 ignores the message and sets both the refreshing and loading flags to false.
 */
package com.fennelia.pam.ui.myplan.account.newsletter;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import app.common.BaseViewModel;

public final class NewsletterViewModel extends BaseViewModel implements LifecycleObserver {

    public Activity activity;

    public NewsletterViewModel(Application application) {
        super(application);
    }

    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }
}
