/*
 * Holds the reset form's state as observable fields. The email and new password start as empty
 * strings and both password visibility flags start true. The result and error streams start with
 * no value, so their observers get nothing until a value is posted. The two ObservableField
 * entries and pendingEmail also start empty.
 */
package com.fennelia.pam.ui.auth.forgotpassword.reset;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fennelia.pam.data.common.objects.ErrorResponse;
import app.common.BaseViewModel;

import kotlin.Unit;

public final class ResetPasswordViewModel extends BaseViewModel {
    public final MutableLiveData<String> email;
    public final MutableLiveData<String> newPassword;
    public final MutableLiveData<Boolean> newPasswordVisible;
    public final MutableLiveData<Boolean> confirmPasswordVisible;
    public final MutableLiveData<Unit> resetResult;
    public final MutableLiveData<ErrorResponse> error;
    public final ObservableField<String> newPasswordField;
    public final ObservableField<String> confirmPasswordField;
    public String pendingEmail;

    public ResetPasswordViewModel() {
        MutableLiveData<String> emailData = new MutableLiveData<>();
        emailData.setValue("");
        email = emailData;
        MutableLiveData<String> newPasswordData = new MutableLiveData<>();
        newPasswordData.setValue("");
        newPassword = newPasswordData;
        MutableLiveData<Boolean> newPasswordVisibleData = new MutableLiveData<>();
        // One Boolean.TRUE instance seeds both visibility flags; Boolean is immutable, so setting
        // one flag later leaves the other unchanged.
        Boolean visible = Boolean.TRUE;
        newPasswordVisibleData.setValue(visible);
        newPasswordVisible = newPasswordVisibleData;
        MutableLiveData<Boolean> confirmPasswordVisibleData = new MutableLiveData<>();
        confirmPasswordVisibleData.setValue(visible);
        confirmPasswordVisible = confirmPasswordVisibleData;
        resetResult = new MutableLiveData<>();
        error = new MutableLiveData<>();
        // These fields are separate from the newPassword LiveData, and this class copies nothing
        // between them.
        newPasswordField = new ObservableField<>("");
        confirmPasswordField = new ObservableField<>("");
        pendingEmail = "";
    }
}
