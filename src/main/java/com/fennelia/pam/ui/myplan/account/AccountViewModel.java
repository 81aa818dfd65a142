/*
 * Holds the observable values behind the account settings screen: a title, the unit and
 * notification toggles, and a signed-in flag. The constructor gives each of these a fixed default,
 * and an error clears only the refreshing flag.
 */
package com.fennelia.pam.ui.myplan.account;

import android.app.Application;
import android.content.Context;

import app.common.BaseViewModel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

/**
 * Handles account settings
 */
public final class AccountViewModel extends BaseViewModel implements LifecycleObserver {

    /**
     * The field initializers below run before this body, so these calls act on existing objects.
     * Observers start with empty text and false flags instead of null.
     */
    public AccountViewModel(Application application) {
        super(application);
        title.setValue("");
        isNotificationsEnabled.setValue(false);
        isMetricUnits.setValue(false);
        isLoggedIn.setValue(false);
    }

    // Fields
    public Context context;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMetricUnits = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isNotificationsEnabled = new MutableLiveData<>();
    // This version has no sign-in, so the signed-in rows stay hidden.
    public final MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>();

    // Callbacks
    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
    }

}
