/*
 * Holds observable state for the forgot-password screen: the email as both LiveData and an
 * ObservableField, whether the button is enabled, a completion signal and an error message.
 */
package com.fennelia.pam.ui.auth.forgotpassword;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import app.common.BaseViewModel;

public final class ForgotPasswordViewModel extends BaseViewModel {
    public final MutableLiveData<String> email;
    public final MutableLiveData<Boolean> buttonEnabled;
    public final ObservableField<String> emailField;
    public final MutableLiveData<Unit> state;
    public final MutableLiveData<String> errorMessage;

    public ForgotPasswordViewModel() {
        this.email = new MutableLiveData<String>();
        this.buttonEnabled = new MutableLiveData<Boolean>();
        this.emailField = new ObservableField<String>("");
        this.state = new MutableLiveData<Unit>();
        this.errorMessage = new MutableLiveData<String>();
        // email starts empty and the button starts enabled. state and errorMessage start with no
        // value, so their observers receive nothing until something sets them.
        this.email.setValue("");
        this.buttonEnabled.setValue(true);
    }
}
