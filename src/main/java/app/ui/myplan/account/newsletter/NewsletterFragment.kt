/*
 * Shows the newsletter screen. onCreate obtains a NewsletterViewModel. onCreateView then inflates
 * the data-bound layout, binds the view model to it, registers the view model on the view
 * lifecycle and hands it the hosting activity. The subscribe action later passes that activity on
 * when opening the sign-up page.
 */
package app.ui.myplan.account.newsletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentNewsletterBinding
import app.common.ViewModelFragment
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterViewModel

class NewsletterFragment : ViewModelFragment() {
    private lateinit var binding: FragmentNewsletterBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_newsletter, container, false)

        (viewModel as NewsletterViewModel).apply {
            binding.viewModel = this
            binding.lifecycleOwner = this@NewsletterFragment
            viewLifecycleOwner.lifecycle.addObserver(this)

            // If the fragment has no activity at this point, the view model keeps whatever
            // activity value it already held.
            this@NewsletterFragment.activity?.let {
                activity = it
            }
        }
        // binds the layout
        binding.executePendingBindings()
        return binding.root
    }

    // set which viewmodel to use
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, which casts this view model and binds it to the layout.
        viewModel = ViewModelProvider(this).get(NewsletterViewModel::class.java)
    }

    // call before destroy
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {
    }
}
