package com.fennelia.pam.ui.auth.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.fennelia.pam.ui.auth.AuthFragment
import com.fennelia.pam.R

/**
 * The login form: email and password with their errors, the login button, and the answer
 * (a successful login closes the screen; an unverified account is told to confirm its address).
 */
class LoginFragment : AuthFragment<LoginViewModel>(R.layout.fragment_login, LoginViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<EditText>(R.id.login_email)
        val password = view.findViewById<EditText>(R.id.login_password)
        val status = view.findViewById<TextView>(R.id.login_status)
        // The typed text goes to the model, which the login attempt reads.
        email.doAfterTextChanged { model.email.set(it?.toString()) }
        password.doAfterTextChanged { model.password.set(it?.toString()) }
        model.emailError.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.login_email_error).text = it }
        model.passwordError.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.login_password_error).text = it }
        // A flash flag that is false shows its field highlighted.
        model.emailFlash.observe(viewLifecycleOwner) { email.isActivated = !it }
        model.passwordFlash.observe(viewLifecycleOwner) { password.isActivated = !it }
        model.isLoading.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.login_progress).visibility = if (it) View.VISIBLE else View.GONE
        }
        // Any emission shows the fixed text; the value is not read.
        model.userUnverified.observe(viewLifecycleOwner) { status.setText(R.string.login_unverified) }
        // errorMessage is read when loginFailed fires, so it must be set before loginFailed.
        model.loginFailed.observe(viewLifecycleOwner) { status.text = model.errorMessage.value }
        // A successful login closes the whole activity, not just this screen.
        model.loginSucceeded.observe(viewLifecycleOwner) { activity?.finish() }
        view.findViewById<View>(R.id.login_button).setOnClickListener {
            // Cleared before each attempt, so an old message does not stay beside a new result.
            status.text = ""
            model.attemptLoginEmail()
        }
    }
}
