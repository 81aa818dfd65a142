/*
 * Adds a subscribe action to NewsletterViewModel. It fetches the app configuration in the view
 * model scope. It then either opens the configured sign-up url through the view model's activity
 * or shows a short error toast when no url is present.
 */
package app.ui.myplan.account.newsletter

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.common.UtilityFunctions
import app.common.presenter.ResultPresenter
import app.data.appconfig.AppConfigRepository
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterViewModel
import kotlinx.coroutines.launch

fun NewsletterViewModel.subscribeToNewsletterAction(){
    viewModelScope.launch {
        val configResult = AppConfigRepository.getAppConfiguration()
        object : ResultPresenter<AppConfigResponse>(this@subscribeToNewsletterAction, configResult) {
            override fun onSuccess(result: AppConfigResponse?) {
                // Plain let also runs for a null url, so isNullOrEmpty covers a null result, a
                // missing newsletter, a null url and the empty string.
                result?.newsletter?.url.let{ newsletterUrl ->
                    if(newsletterUrl.isNullOrEmpty()) {
                        Toast.makeText(getApplication(), getApplication<Application>().getString(
                            R.string.error_invalid_url), Toast.LENGTH_SHORT).show()
                    } else UtilityFunctions.openNewsletterSignUp(activity, newsletterUrl)
                }
            }
        }
    }
}
