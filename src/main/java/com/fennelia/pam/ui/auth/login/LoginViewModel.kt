/*
 * Backs the login screen with bound email and password fields, per-field error text and flash
 * flags, and one-shot LiveData signals for the outcome. attemptLoginEmail clears earlier errors
 * and checks only the email format locally. On a bad email it blinks the field; otherwise it sends
 * the request in viewModelScope and hands the result to LoginResponseCallback, which posts
 * loginSucceeded, loginFailed or userUnverified.
 */
package com.fennelia.pam.ui.auth.login

import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.user.objects.LoginRequest
import app.common.BaseViewModel
import com.fennelia.pam.ui.common.UiEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.UserRepository

class LoginViewModel : BaseViewModel() {
    val emailError = MutableLiveData<String>().apply { value = "" }
    val passwordError = MutableLiveData<String>().apply { value = "" }

    /**
     * Flash flags rest at true; a blink leaves them false until the next attempt resets them.
     */
    val emailFlash = MutableLiveData<Boolean>().apply { value = true }
    val passwordFlash = MutableLiveData<Boolean>().apply { value = true }

    val email: ObservableField<String?> = ObservableField("")
    val password: ObservableField<String?> = ObservableField("")

    val loginSucceeded = MutableLiveData<Unit>()
    val loginFailed = MutableLiveData<Unit>()
    val userUnverified = MutableLiveData<Unit>()

    fun attemptLoginEmail() {
        emailError.postValue("")
        passwordError.postValue("")
        emailFlash.postValue(true)
        passwordFlash.postValue(true)

        // Null or blank input fails before the pattern runs, so the matcher never receives null.
        val emailDigest = email.get()
        if (emailDigest.isNullOrBlank()
            || !Patterns.EMAIL_ADDRESS.matcher(emailDigest).matches()
        ) {
            emailError.postValue(PamApplication.getInstance().getString(R.string.invalid_email))
            // Blink the email field so the invalid input stands out
            CoroutineScope(Dispatchers.Default).launch {
                // postValue is needed because this runs off the main thread; the flag reads false,
                // true, false at about 100, 200 and 300 ms, ending false.
                delay(100)
                emailFlash.postValue(false)
                delay(100)
                emailFlash.postValue(true)
                delay(100)
                emailFlash.postValue(false)
            }
            return
        }

        viewModelScope.launch {
            showLoading()
            UiEvents.requestStarted.trigger(Unit)
            val call = UserRepository.login(
                LoginRequest(
                    email.get() ?: "",
                    password.get() ?: ""
                )
            )
            LoginResponseCallback(this@LoginViewModel, call)
        }
    }
}
