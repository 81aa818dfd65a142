/*
 * Binds the registration form to its view model, checks it locally and sends it. The text fields
 * and checkboxes write into the view model's observable fields, except the confirm field, which is
 * read straight from the view on click. The view model's error, flash, success, error-response and
 * back LiveData are observed onto the views, so their state survives the view being recreated.
 * register runs every check before it stops, then builds a RegisterEmailRequest and calls
 * UserRepository.register in the view's coroutine scope, with the view model's loading state
 * around the call.
 */
package com.fennelia.pam.ui.auth.register

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.fennelia.pam.ui.auth.AuthFragment
import com.fennelia.pam.BuildConfig
import com.fennelia.pam.R
import com.fennelia.pam.data.common.objects.ErrorResponse
import com.fennelia.pam.data.user.objects.CommunicationPreferences
import com.fennelia.pam.data.user.objects.Consent
import com.fennelia.pam.data.user.objects.RegisterEmailRequest
import kotlinx.coroutines.launch
import repository.UserRepository
import utils.http.safecall.Result
import java.util.Locale

/**
 * The registration form: name, email, password twice, the terms (required) and marketing
 * opt-in. An invalid form flashes its fields and sends nothing; a valid one registers the account,
 * which the server then asks to confirm by email.
 */
class RegisterFragment : AuthFragment<RegisterViewModel>(R.layout.fragment_register, RegisterViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<EditText>(R.id.register_name)
        val email = view.findViewById<EditText>(R.id.register_email)
        val password = view.findViewById<EditText>(R.id.register_password)
        val confirmPassword = view.findViewById<EditText>(R.id.register_confirm_password)
        val terms = view.findViewById<CheckBox>(R.id.register_terms)
        val marketing = view.findViewById<CheckBox>(R.id.register_marketing)
        val status = view.findViewById<TextView>(R.id.register_status)
        name.doAfterTextChanged { model.nameInput.set(it?.toString()) }
        email.doAfterTextChanged { model.emailInput.set(it?.toString()) }
        password.doAfterTextChanged { model.passwordInput.set(it?.toString()) }
        // The box is set from the model before its listener is attached, so restoring it writes
        // nothing back. A null value shows the box unticked.
        terms.isChecked = model.termsAccepted.get() == true
        terms.setOnCheckedChangeListener { _, checked -> model.termsAccepted.set(checked) }
        marketing.isChecked = model.marketingOptIn.get() == true
        marketing.setOnCheckedChangeListener { _, checked -> model.marketingOptIn.set(checked) }
        model.nameError.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.register_name_error).text = it }
        model.emailError.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.register_email_error).text = it }
        model.passwordError.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.register_password_error).text = it }
        // A flash flag that is false shows its field highlighted.
        model.nameFlash.observe(viewLifecycleOwner) { name.isActivated = !it }
        model.emailFlash.observe(viewLifecycleOwner) { email.isActivated = !it }
        model.passwordFlash.observe(viewLifecycleOwner) { password.isActivated = !it }
        model.confirmPasswordFlash.observe(viewLifecycleOwner) { confirmPassword.isActivated = !it }
        model.termsFlash.observe(viewLifecycleOwner) { terms.isActivated = !it }
        // These observers skip null, so only a posted value shows the success text or the server's
        // message, or closes the screen.
        model.registerSucceeded.observe(viewLifecycleOwner) { if (it != null) status.setText(R.string.register_succeeded) }
        model.registerError.observe(viewLifecycleOwner) { if (it != null) status.text = it.message }
        model.navigateBack.observe(viewLifecycleOwner) { if (it != null) activity?.finish() }
        // Going back posts to navigateBack rather than finishing directly, so the observer above
        // does the finish.
        view.findViewById<View>(R.id.register_back).setOnClickListener { model.navigateBack.value = Unit }
        view.findViewById<View>(R.id.register_button).setOnClickListener {
            status.text = ""
            register(confirmPassword.text.toString())
        }
    }

    /** Checks the form, flashing each invalid field; sends the registration only when all pass. */
    fun register(confirmPassword: String) {
        // Name and email are trimmed before they are checked and sent. The password is used as
        // typed, so a trailing space must also be in the confirmation.
        val name = model.nameInput.get()?.trim().orEmpty()
        val email = model.emailInput.get()?.trim().orEmpty()
        val password = model.passwordInput.get().orEmpty()
        // Earlier error texts are cleared first, so only the problems of this attempt stay shown.
        model.nameError.value = ""
        model.emailError.value = ""
        model.passwordError.value = ""
        var valid = true
        // Each failed check sets its error text, flashes its field through the view model and
        // clears valid. The checks do not return early, so every invalid field is marked in one
        // pass.
        fun invalid(error: MutableLiveData<String>, message: Int, flash: MutableLiveData<Boolean>) {
            error.value = getString(message)
            model.flashInvalidForm(flash)
            valid = false
        }
        if (name.isEmpty()) invalid(model.nameError, R.string.auth_invalid_name, model.nameFlash)
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) invalid(model.emailError, R.string.invalid_email, model.emailFlash)
        // For password "abc" with confirmation "abd", the error text goes under the password field
        // but the confirm field flashes. A blank password is reported before any mismatch.
        if (password.isBlank()) {
            invalid(model.passwordError, R.string.auth_invalid_password, model.passwordFlash)
        } else if (password != confirmPassword) {
            invalid(model.passwordError, R.string.auth_passwords_differ, model.confirmPasswordFlash)
        }
        // Unticked or unset terms only flash the box; they get no error text.
        if (model.termsAccepted.get() != true) {
            model.flashInvalidForm(model.termsFlash)
            valid = false
        }
        if (!valid) return
        // The terms and privacy policy agreed to are the ones this app version shows.
        val consent = Consent(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME)
        // The language comes from the device locale, such as "en" for an English one.
        val request = RegisterEmailRequest(
            email, password, consent, CommunicationPreferences(Locale.getDefault().language),
            name, null, null, null, null
        )
        model.showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = UserRepository.register(request)
            // Loading ends before either outcome is shown.
            model.hideLoading()
            if (result is Result.Success) {
                model.registerSucceeded.value = Unit
            } else {
                val error = (result as? Result.Error)?.errorResponse
                model.registerError.value = ErrorResponse(error?.message ?: getString(R.string.error_unknown), error?.validationFailedReason)
            }
        }
    }
}
