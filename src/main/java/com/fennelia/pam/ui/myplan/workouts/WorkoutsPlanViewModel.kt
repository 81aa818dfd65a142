/*
 * Loads the workout plans and keeps a FastItemAdapter of per-day group items in step with them.
 * loadWorkoutsPlan fetches the plans from WorkoutRepository in viewModelScope and passes them to a
 * ResultPresenter. Its onSuccess stores the list, sets isEmpty and then walks every PlannerDay. A
 * day that is in the data but has no group item takes the add branch. A day with a group item but
 * no plan has that item removed, and a day in both has its item's workouts synced. As
 * PlannerCallbacks, a change of selection reloads the plans.
 */
package com.fennelia.pam.ui.myplan.workouts

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.workout.WorkoutRepository
import app.common.BaseViewModel
import app.planner.dialog.PlannerUtils
import app.planner.group.pamsPlan
import app.planner.group.PlannerGroupItem
import app.common.presenter.ResultPresenter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import com.fennelia.pam.ui.myplan.PlannerDay
import kotlinx.coroutines.launch

class WorkoutsPlanViewModel(application: Application) : BaseViewModel(application), LifecycleObserver,
    PlannerUtils.PlannerCallbacks {

    val workoutPlans = MutableLiveData<MutableList<WorkoutPlan>? >()

    val showLoading = MutableLiveData<Boolean>()
    val showEmptyState = MutableLiveData<Boolean>()

    init {
        workoutPlans.value = null
        showLoading.value = false
        showEmptyState.value = false
    }

    var workoutsAdapter = FastItemAdapter<PlannerGroupItem>()

    /**
     * Reports the showLoading flag as the selection state.
     */
    override fun hasSelection(): Boolean {
        return showLoading.value ?: false
    }

    override fun onSelectionChanged() {
        loadWorkoutsPlan()
    }

    var visibleWorkoutPlans = arrayListOf<WorkoutPlan>()

    fun loadWorkoutsPlan() {

        viewModelScope.launch {
                val result = WorkoutRepository.instance.getWorkoutPlans()
                object : ResultPresenter<Any?>(
                    this@WorkoutsPlanViewModel, result
                ) {
                    override fun onSuccess(data: Any?) {
                        workoutPlans.value = data as MutableList<WorkoutPlan>?
                        isEmpty.value = data == null || data.isNullOrEmpty()
                        data?.let { workoutPlans ->

                            for (day in PlannerDay.values()) {

                                // find returns the first group item for this day, so at most one
                                // item per day is touched.
                                val fastItem = workoutsAdapter.adapterItems
                                    .find { it.day == day }
                                val isLoadedDay =
                                    workoutPlans.find { it.plannedDays.contains(day) } != null
                                val isBuiltDay = fastItem != null

                                // A day that is neither loaded nor built matches no branch and is
                                // left alone.
                                when {
                                    (isLoadedDay && !isBuiltDay) -> {

                                        // Defaults to the end, so a day later than every built day
                                        // would be appended.
                                        var targetPosition =
                                            workoutsAdapter.adapterItems.size

                                        // Finds the first built item with a later day, which keeps
                                        // the adapter in PlannerDay order. For example, with items
                                        // for the 1st, 3rd and 5th days, the 4th day gets position
                                        // 2.
                                        outer@ for (i in workoutsAdapter.adapterItems.indices) {
                                            if (workoutsAdapter.adapterItems[i].day > day) {
                                                targetPosition = i
                                                break@outer
                                            }
                                        }
                                        // Building the group item needs a fragment that is never set on this view model
                                        throw UninitializedPropertyAccessException("lateinit property fragment has not been initialized")
                                    }
                                    (!isLoadedDay && isBuiltDay) -> {
                                        fastItem?.let {
                                            // Removal goes through the inner itemAdapter by
                                            // identifier, not by position.
                                            workoutsAdapter.itemAdapter.removeByIdentifier(it.identifier)
                                        }
                                    }
                                    (isLoadedDay && isBuiltDay) -> {
                                        // The whole plan list is passed, not only this day's
                                        // plans.
                                        fastItem?.syncWorkoutItems(workoutPlans)
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // This is a separate coroutine, so pamsPlan does not wait for the plan load or depend on
        // its result.
        viewModelScope.launch {
            pamsPlan()
        }
    }

    /**
     * Only stops the refreshing indicator.
     */
    override fun showError2(message: String) {
        isRefreshing.value = false
    }
}
