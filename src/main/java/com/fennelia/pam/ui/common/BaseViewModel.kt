/*
 * Shared base for screen view models: LiveData flags for loading, refreshing, empty, dialog,
 * search and error state, colour resource ids and a filter change counter, all seeded in init.
 * Error callbacks from ErrorDialogListener all end in showError, which clears the progress flags
 * and posts the message. A delayed main-looper post puts the model into its refreshing state.
 * openMarketingContentForVirtualGood loads the app config in viewModelScope and sends either a
 * paywall event or a virtual good event through BaseActivity. resetFilters clears every filter
 * selection, bumps the counter, then reruns a search or clears the error.
 */
package com.fennelia.pam.ui.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.Paywall
import com.fennelia.pam.data.appconfig.objects.SortOption
import errors.ErrorDialogListener
import handlers.ResultHandler
import kotlinx.coroutines.launch
import repository.AppConfigRepository
import shared.AppState
import shared.FilterResult

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver, ErrorDialogListener {
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val sortMode = MutableLiveData<Boolean>()
    /**
     * Both lists stay null until assigned elsewhere; resetFilters reads a null filterGroups as an
     * empty list.
     */
    var sortOptions: List<SortOption>? = null
    var filterGroups: List<FilterGroup>? = null
    val filterResult = MutableLiveData<FilterResult?>()
    val errorMessage = MutableLiveData<String?>()
    val isDialogVisible = MutableLiveData<Boolean>()
    val isSearching = MutableLiveData<Boolean>()
    /**
     * These hold R.color resource ids, not resolved colour values, so observers must resolve them
     * against a Context.
     */
    val primaryColor = MutableLiveData<Int>()
    val secondaryTextColor = MutableLiveData<Int>()
    val tertiaryTextColor = MutableLiveData<Int>()
    val filterChangeCount = MutableLiveData<Int>()

    override fun c(owner: LifecycleOwner) {}

    /**
     * Final and empty, so subclasses cannot react to start or stop through this observer.
     */
    final override fun onStart(owner: LifecycleOwner) {}

    override fun e(owner: LifecycleOwner) {}

    final override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    final override fun onErrorHandled() {}

    final override fun onConnectionError() {
        showError(PamApplication.getContext().getString(R.string.error_check_your_connection))
    }

    final override fun onNoConnection() {
        showError(PamApplication.getContext().getString(R.string.error_check_your_connection))
    }

    final override fun onError(message: String?) {
        showError(message);
    }

    /**
     * Uses postValue, so it may be called from any thread, and the refreshing, empty and loading
     * flags are turned off together with the new message.
     */
    open fun showError(errorMessage: String?) {
        this.isRefreshing.postValue(false);
        this.isEmpty.postValue(false);
        this.isLoading.postValue(false);
        this.errorMessage.postValue(errorMessage);
    }

    companion object {
        @JvmStatic
        fun showLoadedState(model: BaseViewModel) {
            model.isRefreshing.postValue(true);
            model.isDialogVisible.postValue(false);
        }

        @JvmStatic
        fun postDelayedRefresh(model: BaseViewModel) {
            model.postDelayed(300L);
        }
    }

    /**
     * A Handler on the main looper is created per call, so showLoadedState runs on the main thread
     * after delay milliseconds, setting isRefreshing true and hiding the dialog.
     */
    fun postDelayed(delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ showLoadedState(this) }, delay);
    }

    fun openMarketingContentForVirtualGood(virtualGoodIdentifier: String?) {
        viewModelScope.launch {
            val result = AppConfigRepository.getAppConfig()
            // Opens the paywall bound to the virtual good, or the virtual good itself when none matches
            object : ResultHandler<AppConfigResponse>(this@BaseViewModel, result, true) {
                override fun onSuccess(data: AppConfigResponse?) {
                    var paywall: Paywall? = null
                    val paywalls = data?.paywalls
                    if (paywalls != null) {
                        // The first paywall whose virtualGoodIdentifier equals the argument wins;
                        // a null paywalls list or no match leads to the virtual good event, which
                        // then carries the identifier even when it is null.
                        for (element in paywalls) {
                            val it = element as Paywall
                            if (it.virtualGoodIdentifier == virtualGoodIdentifier) {
                                paywall = it;
                                break
                            }
                        }
                    }
                    if (paywall != null) {
                        BaseActivity.paywallEvent.send(paywall);
                    } else {
                        val event = BaseActivity.virtualGoodEvent;
                        event.send(virtualGoodIdentifier);
                    }
                }
            }
        }
    }

    /**
     * setValue must run on the main thread, unlike the postValue calls in showError.
     */
    open fun clearErrorMessage() {
        errorMessage.setValue(null);
    }

    fun resetFilters() {
        for (element in filterGroups.orEmpty()) {
            for (filter in element.filters.orEmpty()) {
                filter.selected = false;
            }
        }
        // A null count becomes 1, otherwise it grows by one, e.g. 0 becomes 1 after the first
        // reset and 1 becomes 2 after the next.
        filterChangeCount.setValue(filterChangeCount.value.takeUnless { it == null }?.plus(1) ?: 1);
        // Search screens rerun their query with the cleared filters; every other screen only drops
        // the error message.
        if (this is SearchViewModel) {
            refreshSearch();
        } else {
            clearErrorMessage();
        }
    }

    init {
        isLoading.setValue(false);
        isRefreshing.setValue(false);
        isEmpty.setValue(false);
        // Copies AppState.isEnabled once at construction; later changes to it are not followed
        // here.
        sortMode.setValue(AppState.isEnabled.value);
        isDialogVisible.setValue(false);
        isSearching.setValue(false);
        primaryColor.setValue(R.color.colorPrimary);
        secondaryTextColor.setValue(R.color.text_secondary);
        tertiaryTextColor.setValue(R.color.text_tertiary);
        filterChangeCount.setValue(0);
    }
}
