/*
 * Binds the reset form to its view model and sends the new password. Both fields write into the
 * view model's observable fields as their text changes, and resetPassword reads those fields
 * rather than the views. Each show/hide checkbox is tied both ways to a LiveData flag. A local
 * check guards the request, which runs in the view's coroutine scope. Its outcome lands in
 * resetResult on success or in error otherwise, and both are observed onto the status and error
 * texts.
 */
package com.fennelia.pam.ui.auth.forgotpassword.reset

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.fennelia.pam.ui.auth.AuthFragment
import com.fennelia.pam.R
import com.fennelia.pam.data.common.objects.ErrorResponse
import com.fennelia.pam.data.user.objects.ResetPasswordRequest
import kotlinx.coroutines.launch
import repository.UserRepository
import utils.http.safecall.Result

/**
 * Sets a new password with the token of the reset link (the "content_id" argument). The new
 * password must be given twice, the same; each field can show or hide its text.
 */
class ResetPasswordFragment : AuthFragment<ResetPasswordViewModel>(R.layout.fragment_reset_password, ResetPasswordViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val newPassword = view.findViewById<EditText>(R.id.reset_password_new)
        val confirmPassword = view.findViewById<EditText>(R.id.reset_password_confirm)
        newPassword.doAfterTextChanged {
            model.newPasswordField.set(it?.toString())
            model.newPassword.value = it?.toString().orEmpty()
        }
        confirmPassword.doAfterTextChanged { model.confirmPasswordField.set(it?.toString()) }
        bindVisibility(view.findViewById(R.id.reset_password_new_visible), newPassword, model.newPasswordVisible)
        bindVisibility(view.findViewById(R.id.reset_password_confirm_visible), confirmPassword, model.confirmPasswordVisible)
        model.error.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.reset_password_error).text = it?.message }
        model.resetResult.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.reset_password_status).setText(R.string.reset_password_done) }
        view.findViewById<View>(R.id.reset_password_button).setOnClickListener { resetPassword() }
    }

    /**
     * Keeps the checkbox, the flag and the input type in step. Ticking the box writes the flag,
     * and the observer applies the flag back, so a flag kept in the model re-ticks the box after
     * recreation. Checked gives TYPE_CLASS_TEXT with the visible-password variation; unchecked
     * gives it with the hidden one.
     */
    private fun bindVisibility(toggle: CheckBox, field: EditText, visible: androidx.lifecycle.MutableLiveData<Boolean>) {
        toggle.setOnCheckedChangeListener { _, checked -> visible.value = checked }
        visible.observe(viewLifecycleOwner) {
            toggle.isChecked = it
            field.inputType = InputType.TYPE_CLASS_TEXT or
                if (it) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    fun resetPassword() {
        val password = model.newPasswordField.get().orEmpty()
        // The blank check comes first, so "   " typed in both fields reports an invalid password,
        // while "abc" against "abd" reports that the passwords differ.
        val message = when {
            password.isBlank() -> R.string.auth_invalid_password
            password != model.confirmPasswordField.get().orEmpty() -> R.string.auth_passwords_differ
            else -> null
        }
        if (message != null) {
            model.error.value = ErrorResponse(getString(message))
            return
        }
        model.error.value = null
        // A missing argument is sent as an empty token.
        val token = arguments?.getString("content_id").orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = UserRepository.resetPassword(ResetPasswordRequest(token, password))
            if (result is Result.Success) {
                model.resetResult.value = Unit
            } else {
                // Keeps the server's validationFailedReason beside the message. An outcome without
                // a message shows the generic error text.
                val error = (result as? Result.Error)?.errorResponse
                model.error.value = ErrorResponse(error?.message ?: getString(R.string.error_unknown), error?.validationFailedReason)
            }
        }
    }
}
