package com.fennelia.pam.ui.myplan.account.profileaccess;

import androidx.lifecycle.MutableLiveData;

import com.fennelia.pam.ui.common.BaseViewModel;

import results.RedeemResult;

/**
 * Carries the results of requesting and revoking profile access to observers.
 */
public final class ProfileAccessViewModel extends BaseViewModel {
    public final MutableLiveData<RedeemResult> accessRequested = new MutableLiveData<>();
    public final MutableLiveData<RedeemResult> accessRevoked = new MutableLiveData<>();
}
