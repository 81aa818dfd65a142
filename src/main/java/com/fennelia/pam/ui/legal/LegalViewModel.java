package com.fennelia.pam.ui.legal;

import android.app.Application;

import app.common.BaseViewModel;

import l.p.l_2;

public final class LegalViewModel extends BaseViewModel implements l_2 {

    /**
     * Errors only stop the progress indicators; nothing is retried or shown from here.
     */
    @Override
    public void showError2(String error) {
        isRefreshing.i(false);
        isLoading.i(false);
    }

    public LegalViewModel(Application application) {
        super(application);
    }

}
