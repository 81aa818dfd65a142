/*
 * Inflates the in-app purchase screen through data binding and makes its view model a lifecycle
 * observer and the billing state listener. It then starts loading product details and builds a
 * clickable terms and privacy line. onCreate must run before onCreateView, because onCreateView
 * casts the view model that onCreate assigns.
 */
package ui.iap

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.billing.listener.IapManager
import app.common.ViewModelFragment
import app.databinding.FragmentIapBinding
import app.ui.legal.PlainClickableSpan
import app.ui.legal.PrivacyClickableSpan
import app.ui.legal.TermsClickableSpan
import com.fennelia.pam.R
import com.fennelia.pam.ui.iap.InAppPurchaseViewModel

class InAppPurchaseFragment : ViewModelFragment() {
    lateinit var binding: FragmentIapBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iap, container, false)
        // This cast depends on onCreate having stored an InAppPurchaseViewModel; any other type
        // would throw ClassCastException.
        val viewModel = viewModel as InAppPurchaseViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.activity = activity
        viewModel.primaryColorRes.value = R.color.blog_main
        // IapManager holds the listener in one shared slot, so billing callbacks go to whichever
        // view model was assigned last.
        IapManager.billingStateListener = viewModel
        viewModel.loadSkuDetails()
        context?.let {
            val spannable = SpannableStringBuilder()
            spannable.append(it.getString(R.string.terms_and_conditions))
            // The span start is the builder length minus the text just appended, so each span
            // covers only its own segment; for example, a 20-character string covers 0 to 20, and
            // a 5-character connector then covers 20 to 25.
            spannable.setSpan(
                TermsClickableSpan(it),
                spannable.length - it.getString(R.string.terms_and_conditions).length,
                spannable.length,
                0
            )
            spannable.append(it.getString(R.string.and_spaced))
            spannable.setSpan(
                PlainClickableSpan(),
                spannable.length - it.getString(R.string.and_spaced).length,
                spannable.length,
                0
            )
            spannable.append(it.getString(R.string.privacy_policy))
            spannable.setSpan(
                PrivacyClickableSpan(it),
                spannable.length - it.getString(R.string.privacy_policy).length,
                spannable.length,
                0
            )
            // Without LinkMovementMethod the spans still render, but taps on them are not
            // dispatched to their click handlers.
            binding.fragmentIapTermsAndPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            binding.fragmentIapTermsAndPrivacyPolicy.setText(spannable, TextView.BufferType.SPANNABLE)
        }
        // Applies the pending viewModel and lifecycleOwner bindings immediately, before the root
        // is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(InAppPurchaseViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {
    }


}
