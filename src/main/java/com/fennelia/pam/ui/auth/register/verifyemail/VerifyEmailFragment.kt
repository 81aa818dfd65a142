package com.fennelia.pam.ui.auth.register.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.ViewModelFragment
import com.fennelia.pam.R
import com.fennelia.pam.data.user.objects.VerifyEmailRequest
import kotlinx.coroutines.launch
import repository.UserRepository
import utils.http.safecall.Result

/**
 * Confirms an email address with the token of the link the server mailed (the "content_id"
 * argument) and shows the outcome.
 */
class VerifyEmailFragment : ViewModelFragment() {
    lateinit var model: VerifyEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VerifyEmailViewModel::class.java)
        viewModel = model
        val token = arguments?.getString("content_id")
        if (token.isNullOrBlank()) {
            model.message.value = getString(R.string.verify_email_no_link)
        } else if (savedInstanceState == null) {
            model.message.value = getString(R.string.verify_email_checking)
            verify(token)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_verify_email, container, false)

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
