package com.fennelia.pam.ui.myplan;

import android.app.Application;

import app.common.BaseViewModel;

import l.p.l_2;

/**
 * ViewModel for the plan screen.
 */
public final class MyPlanViewModel extends BaseViewModel implements l_2 {

    /**
     * Only the refresh indicator is reset here; the loading flag is left unchanged.
     */
    @Override
    public void showError2(String error) {
        isRefreshing.i(false);
    }

    public MyPlanViewModel(Application application) {
        super(application);
    }

}
