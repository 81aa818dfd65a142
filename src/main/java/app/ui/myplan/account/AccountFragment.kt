/*
 * Builds the account screen. onCreate obtains the AccountViewModel, then onCreateView inflates the
 * data-bound layout, attaches the view model to it and fills view model values from build settings
 * and remote configuration. The view model also observes the view lifecycle. The app configuration
 * is fetched in a coroutine on the view model scope, so the newsletter flag may be set after the
 * view has already been returned.
 */
package app.ui.myplan.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.presenter.ResultPresenter
import app.data.appconfig.AppConfigRepository
import app.databinding.FragmentAccountBinding
import app.common.ViewModelFragment
import com.fennelia.pam.BuildConfig
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse
import com.fennelia.pam.ui.myplan.account.AccountViewModel
import kotlinx.coroutines.launch

class AccountFragment : ViewModelFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentAccountBinding

    // inflate and bind
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_account, container, false)

        (viewModel as AccountViewModel).apply {
            binding.viewModel = this
            binding.lifecycleOwner = this@AccountFragment
            viewLifecycleOwner.lifecycle.addObserver(this)

            // When the fragment has no context, none of the title, newsletter or units values are
            // set.
            this@AccountFragment.context?.let {
                context = it

                var versionText = it.getString(R.string.version, BuildConfig.VERSION_NAME)

                // Every flavor except prod also shows the version code. For example, a code of 45
                // appends " (45)" to the formatted version string.
                if(BuildConfig.FLAVOR != "prod") {
                    versionText += " (${BuildConfig.VERSION_CODE})"
                }

                title.value = versionText


                viewModelScope.launch {
                    // the newsletter entry is only shown when a sign-up url is configured
                    val configResult = AppConfigRepository.getAppConfiguration()
                    object : ResultPresenter<AppConfigResponse>(this@apply, configResult) {
                        override fun onSuccess(result: AppConfigResponse?) {
                            // A null result, a missing newsletter entry or a blank url all give
                            // false. Only a url containing non-whitespace text gives true.
                            isNotificationsEnabled.value = !result?.newsletter?.url.isNullOrBlank()
                        }
                    }
                }

                // The rc flavor forces metric units on every view creation.
                if (BuildConfig.FLAVOR == "rc")
                    isMetricUnits.value = true

            }
        }
        // binds the layout
        binding.executePendingBindings()
        return binding.root
    }

    // set which viewmodel to use
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, whose cast depends on it. The provider is scoped to the
        // fragment, so the same instance survives view recreation.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    // call before destroy
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {}
}
