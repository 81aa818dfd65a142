/*
 * View model for the what's new screen that handles errors by clearing isRefreshing only, ignoring
 * the message and leaving isLoading unchanged.
 */
package com.fennelia.pam.ui.whatsnew;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import app.common.BaseViewModel;

public final class WhatsNewViewModel extends BaseViewModel implements LifecycleObserver {

    public WhatsNewViewModel(Application application) { super(application); }

    @Override
    public void showError2(String error) { this.isRefreshing.setValue(false); }
}
