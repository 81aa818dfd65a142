/*
 * Turns the outcome of a login call into LoginViewModel events. Errors post loginFailed after the
 * base handling. Successes hide loading, then post userUnverified or loginSucceeded depending on
 * the response scope.
 */
package com.fennelia.pam.ui.auth.login

import com.fennelia.pam.data.common.objects.ErrorResponse
import com.fennelia.pam.data.user.objects.LoginResponse
import handler.ResponseHandler
import utils.http.safecall.Result as ApiResponse

class LoginResponseCallback(private val model: LoginViewModel, call: ApiResponse<LoginResponse>) :
    ResponseHandler(model, call, true) {

    override fun onError(response: ErrorResponse) {
        super.onError(response)
        model.loginFailed.postValue(Unit)
    }

    override fun onSuccess(o: Any?) {
        val response = o as LoginResponse?
        model.hideLoading()
        // A null response has a null scope, so it falls through to loginSucceeded.
        if (response?.scope == "user_unverified") {
            model.userUnverified.postValue(Unit)
        } else {
            model.loginSucceeded.postValue(Unit)
        }
    }
}
