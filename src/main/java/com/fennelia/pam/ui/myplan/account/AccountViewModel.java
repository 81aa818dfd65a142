package com.fennelia.pam.ui.myplan.account;

import android.app.Application;
import android.content.Context;

import app.common.BaseViewModel;

import l.p.l_2;
import l.p.r_2;

/**
 * Handles account settings
 */
public final class AccountViewModel extends BaseViewModel implements l_2 {

    public AccountViewModel(Application application) {
        super(application);
        // Fields are seeded with neutral values so observers never receive null before real
        // settings are loaded.
        title.i("");
        isNotificationsEnabled.i(false);
        isMetricUnits.i(false);
    }

    // Fields
    public Context context;
    public final r_2<String> title = new r_2<>();
    public final r_2<Boolean> isMetricUnits = new r_2<>();
    public final r_2<Boolean> isNotificationsEnabled = new r_2<>();

    // Callbacks
    @Override
    public void showError2(String error) {
        isRefreshing.i(false);
    }

}
