package com.fennelia.pam.ui.myplan.account.measurement;

import android.app.Application;

import app.common2.UnitSystem;
import app.common2.UtilityFunctions;
import app.common.BaseViewModel;

import l.p.l_2;
import l.p.r_2;

public final class MeasurementSystemViewModel extends BaseViewModel implements l_2 {

    public MeasurementSystemViewModel(Application application) {
        super(application);
        // Metric is set first as a default, then overwritten with the stored preference, so
        // observers briefly see METRIC.
        unitSystem.i(UnitSystem.METRIC);
        unitSystem.i(UtilityFunctions.Companion.getMeasurementSystem(this.application));
    }

    // fields
    public final r_2<UnitSystem> unitSystem = new r_2<>();

    // callbacks
    @Override
    public void showError2(String error) {
        // Errors only stop the progress indicators; the current selection is kept.
        isRefreshing.i(false);
        isLoading.i(false);
    }

}
