/*
 * Exposes two public live data signals carrying Unit: one for an access request and one for a
 * revocation. Nothing in this class posts to them.
 */
package com.fennelia.pam.ui.myplan.account.profileaccess;

import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;

import kotlin.Unit;

public final class ProfileAccessViewModel extends BaseViewModel {
    public final MutableLiveData<Unit> accessRequested = new MutableLiveData<>();
    public final MutableLiveData<Unit> accessRevoked = new MutableLiveData<>();
}
