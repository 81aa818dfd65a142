/*
 * Verifies the email once per fragment from onCreate and shows the outcome through the view
 * model's message LiveData. The request runs in the fragment's own lifecycle scope, not the
 * view's, so recreating only the view does not cancel it.
 */
package com.fennelia.pam.ui.auth.register.verifyemail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.fennelia.pam.ui.auth.AuthFragment
import com.fennelia.pam.R
import com.fennelia.pam.data.user.objects.VerifyEmailRequest
import kotlinx.coroutines.launch
import repository.UserRepository
import utils.http.safecall.Result

/**
 * Confirms an email address with the token of the link the server mailed (the "content_id"
 * argument) and shows the outcome.
 */
class VerifyEmailFragment : AuthFragment<VerifyEmailViewModel>(R.layout.fragment_verify_email, VerifyEmailViewModel::class.java) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank token shows the no-link text and sends nothing.
        val token = arguments?.getString("content_id")
        if (token.isNullOrBlank()) {
            model.message.value = getString(R.string.verify_email_no_link)
        } else if (savedInstanceState == null || model.message.value == null || model.message.value == getString(R.string.verify_email_checking)) {
            model.message.value = getString(R.string.verify_email_checking)
            verify(token)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model.message.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.verify_email_message).text = it }
    }

    private fun verify(token: String) {
        lifecycleScope.launch {
            val result = UserRepository.verifyEmail(VerifyEmailRequest(token))
            if (result is Result.Success) {
                model.verificationResult.value = Unit
                model.message.value = getString(R.string.verify_email_done)
            } else {
                model.message.value = (result as? Result.Error)?.errorResponse?.message ?: getString(R.string.error_unknown)
            }
        }
    }
}
