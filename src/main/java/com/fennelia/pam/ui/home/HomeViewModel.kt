/*
 * Fetches the home screen content from HomeRepository into homeContent and drives the refreshing,
 * loading and searching flags inherited from BaseViewModel. Construction sets the theme color and
 * starts the first fetch, and clearError starts another. Each result goes to a short-lived
 * ResultPresenter whose onSuccess stores the data and schedules ResetLoadingRunnable 300 ms later.
 * showError2 only lowers the refreshing and loading flags.
 */
package com.fennelia.pam.ui.home

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.BaseViewModel
import app.common.presenter.ResultPresenter
import app.home.repository.HomeRepository
import app.ui.home.ResetLoadingRunnable
import com.fennelia.pam.R
import com.fennelia.pam.data.home.objects.HomeContentResponse
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : BaseViewModel(application), LifecycleObserver {

    val homeContent = MutableLiveData<HomeContentResponse>()

    init {
        homeContent.value = null
        primaryColorRes.value = R.color.blog_main
        loadHomeContent()
    }

    override fun showError2(error: String?) {
        isRefreshing.value = false
        isLoading.value = false
    }

    fun loadHomeContent() {
        // A refresh is marked as in progress before the request starts; showError2 is where this
        // flag is set back to false.
        isRefreshing.value = true
        isSearching.value = false

        viewModelScope.launch {
            val result = HomeRepository.getHomeContent()

            // The anonymous presenter is created only for its effect, and no reference to it is
            // kept.
            object : ResultPresenter<HomeContentResponse>(this@HomeViewModel, result){
                override fun onSuccess(data: HomeContentResponse) {
                    homeContent.value = data

                    // The Handler is bound to the current thread's Looper, which is the main
                    // thread under viewModelScope's default main dispatcher.
                    Handler().postDelayed(ResetLoadingRunnable(this@HomeViewModel), 300)
                }

                override fun onComplete() {
                    isSearching.value = true
                }
            }
        }
    }

    override fun clearError() {
        super.clearError()

        // Clearing an error therefore retries the fetch at once.
        loadHomeContent()
    }
}
