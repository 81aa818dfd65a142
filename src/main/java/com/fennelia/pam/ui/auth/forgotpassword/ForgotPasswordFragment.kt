/*
 * Binds the reset-request form to its view model and sends the request. Text edits go both into
 * emailField and into the email LiveData, which requestReset reads. The LiveData for the button,
 * the error and the sent state are observed back onto the views, so they survive the view being
 * recreated. requestReset checks the address locally, then calls UserRepository.forgotPassword in
 * the view's coroutine scope and maps the Result onto state or errorMessage.
 */
package com.fennelia.pam.ui.auth.forgotpassword

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.fennelia.pam.ui.auth.AuthFragment
import com.fennelia.pam.R
import com.fennelia.pam.data.user.objects.ForgotPasswordRequest
import kotlinx.coroutines.launch
import repository.UserRepository
import utils.http.safecall.Result

/**
 * Asks for a password reset link for an email address. An invalid address is refused without a
 * request; the button stays disabled while the request runs.
 */
class ForgotPasswordFragment : AuthFragment<ForgotPasswordViewModel>(R.layout.fragment_forgot_password, ForgotPasswordViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.findViewById<View>(R.id.forgot_password_button)
        view.findViewById<EditText>(R.id.forgot_password_email).doAfterTextChanged {
            model.emailField.set(it?.toString())
            model.email.value = it?.toString().orEmpty()
        }
        model.buttonEnabled.observe(viewLifecycleOwner) { button.isEnabled = it }
        model.errorMessage.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.forgot_password_error).text = it }
        // Any value posted to state shows the sent text, and the value itself is ignored;
        // requestReset posts Unit.
        model.state.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.forgot_password_status).setText(R.string.forgot_password_sent) }
        button.setOnClickListener { requestReset() }
    }

    fun requestReset() {
        val email = model.email.value?.trim().orEmpty()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            model.errorMessage.value = getString(R.string.invalid_email)
            return
        }
        model.errorMessage.value = ""
        model.buttonEnabled.value = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = UserRepository.forgotPassword(ForgotPasswordRequest(email))
            // The button is enabled again on success and on error alike.
            model.buttonEnabled.value = true
            if (result is Result.Success) {
                model.state.value = Unit
            } else {
                model.errorMessage.value = (result as? Result.Error)?.errorResponse?.message ?: getString(R.string.error_unknown)
            }
        }
    }
}
