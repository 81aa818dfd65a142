/*
 * Exposes the current unit system as LiveData, seeded from the stored setting that
 * UtilityFunctions returns; errors only clear the refreshing and loading flags.
 */
package com.fennelia.pam.ui.myplan.account.measurement;

import android.app.Application;

import app.common.UnitSystem;
import app.common.UtilityFunctions;
import app.common.BaseViewModel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

public final class MeasurementSystemViewModel extends BaseViewModel implements LifecycleObserver {

    public MeasurementSystemViewModel(Application application) {
        super(application);
        // METRIC is overwritten at once. With no observers attached yet, observers only ever see
        // the stored measurement system.
        unitSystem.setValue(UnitSystem.METRIC);
        unitSystem.setValue(UtilityFunctions.INSTANCE.getMeasurementSystem(this.application));
    }

    // fields
    public final MutableLiveData<UnitSystem> unitSystem = new MutableLiveData<>();

    // callbacks
    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }

}
