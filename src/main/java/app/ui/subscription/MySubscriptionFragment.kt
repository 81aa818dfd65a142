/*
 * Shows the subscription screen by inflating a data-bound layout around MySubscriptionViewModel.
 * onCreate fetches the view model from a fragment-scoped ViewModelProvider. onCreateView then
 * casts it, binds it, makes it observe the view lifecycle and hands it the context when one is
 * attached.
 */
package app.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.common.ViewModelFragment
import app.databinding.FragmentMySubscriptionBinding
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionViewModel

class MySubscriptionFragment : ViewModelFragment() {

    private lateinit var binding: FragmentMySubscriptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_subscription, container, false)

        val viewModel = viewModel as MySubscriptionViewModel
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        context?.let {
            viewModel.appContext = it
        }

        // Pending bindings run now, so the returned view already shows bound values.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MySubscriptionViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
