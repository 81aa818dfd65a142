/*
 * Loads one remote plan by id and exposes it, with its entitlement state, through LiveData.
 * loadPlanner raises the refreshing flags and fetches the plan in viewModelScope. It passes the
 * result to a ResultPresenter whose onSuccess stores the plan, checks the plan's virtual goods
 * identifiers with IapManager, and schedules PlannerDetailResetRunnable. clearError retries with
 * plannerId, so that field should hold the shown plan's id.
 */
package com.fennelia.pam.ui.myplan.planner.detail

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.planner.GetRemotePlanUseCase
import app.common.BaseViewModel
import app.planner.detail.PlannerDetailResetRunnable
import app.billing.listener.IapManager
import app.common.presenter.ResultPresenter
import com.fennelia.pam.data.planner.objects.Plan
import kotlinx.coroutines.launch

class PlannerDetailViewModel(application: Application) : BaseViewModel(application), LifecycleObserver {

    var plannerId: String? = null

    @JvmField val plan = MutableLiveData< Plan?>()

    /**
     * Only refresh changes this counter; it starts at 0 and goes up by one per call.
     */
    val refreshCounter = MutableLiveData< Int>()

    init {
        plan.value = null
        refreshCounter.value = 0
    }

    /**
     * Only stops the refreshing indicator; the message is not kept.
     */
    override fun showError2(message: String) {
        isRefreshing.value = false
    }

    fun loadPlanner(id: String) {
        isRefreshing.value = true
        isSearching.value = false
        viewModelScope.launch {
            val result = GetRemotePlanUseCase().getRemotePlan(id)
            object :
                ResultPresenter<Plan?>(this@PlannerDetailViewModel, result) {
                override fun onSuccess(data: Plan?) {
                    plan.value = data as Plan?
                    val iaps = (data as Plan?)?.meta?.virtualGoodsIdentifiers
                    hasConnection.value = IapManager.isEntitled(iaps)
                    // A Handler built without arguments uses the calling thread's Looper, so this
                    // must run on a thread that has one; the runnable fires 300 ms later.
                    Handler().postDelayed(PlannerDetailResetRunnable(this@PlannerDetailViewModel), 300)
                }

                override fun onComplete() {
                    // Sets isSearching back to true, undoing the false that loadPlanner sets at
                    // the start.
                    isSearching.value = true
                }
            }
        }
    }

    override fun clearError() {
        super.clearError()
        loadPlanner(plannerId ?: "")
    }

    fun refresh() {
        // A missing value counts as 0, so the first call posts 1; postValue lets this be called
        // off the main thread.
        refreshCounter.postValue((refreshCounter.value ?: 0) + 1)
    }
}
