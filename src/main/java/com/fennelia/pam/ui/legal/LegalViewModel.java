/*
 * ViewModel for the legal screens with no data of its own; an error only clears the refreshing and
 * loading flags.
 */
package com.fennelia.pam.ui.legal;

import android.app.Application;

import app.common.BaseViewModel;

import androidx.lifecycle.LifecycleObserver;

public final class LegalViewModel extends BaseViewModel implements LifecycleObserver {

    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }

    public LegalViewModel(Application application) {
        super(application);
    }

}
