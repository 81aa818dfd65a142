/*
 * Holds the verification screen's state: a result stream and a message stream that both start with
 * no value, plus an email address that starts as an empty string.
 */
package com.fennelia.pam.ui.auth.register.verifyemail;

import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;

import kotlin.Unit;

public final class VerifyEmailViewModel extends BaseViewModel {
    public final MutableLiveData<Unit> verificationResult = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public String emailAddress = "";
}
