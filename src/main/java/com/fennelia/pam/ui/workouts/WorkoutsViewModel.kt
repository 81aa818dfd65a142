/*
 * Loads the workout list from WorkoutRepository into observable LiveData and drives the
 * refreshing, searching and empty-state flags inherited from BaseViewModel. loadWorkouts raises
 * the refreshing flag and launches a coroutine on viewModelScope. The coroutine hands the
 * repository's LiveData to an anonymous ResultPresenter, whose onSuccess and onComplete callbacks
 * update the list and flags. After a success, a ResetWorkoutsRunnable is posted 300 ms later.
 * clearError runs the load again, while showError2 only clears the refreshing flag.
 */
package com.fennelia.pam.ui.workouts

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.BaseViewModel
import app.common.presenter.ResultPresenter
import app.ui.workouts.ResetWorkoutsRunnable
import app.workout.WorkoutRepository
import com.fennelia.pam.R
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse
import kotlinx.coroutines.launch

class WorkoutsViewModel(application: Application) : BaseViewModel(application),
        LifecycleObserver {

    val workouts = MutableLiveData<WorkoutsListResponse>()

    init {
        workouts.value = null
        primaryColorRes.value = R.color.workout_main
    }

    override fun showError2(message: String?) {
        isRefreshing.value = false
    }

    fun loadWorkouts() {
        isRefreshing.value = true
        isSearching.value = false
        viewModelScope.launch {
            val responseLiveData = WorkoutRepository.getWorkoutsList(sortOptions, filterGroups)

            object : ResultPresenter<WorkoutsListResponse>(this@WorkoutsViewModel, responseLiveData) {

                override fun onComplete() {
                    isEmpty.setValue(false)
                    isSearching.value = true
                }

                override fun onSuccess(data: WorkoutsListResponse?) {
                    workouts.value = data
                    // Empty means the data is null or has no entries. For example, a null response
                    // gives true and a one-item list gives false.
                    isEmpty.value = !(data != null && !data.isEmpty())
                    val handler = Handler()
                    handler.postDelayed(ResetWorkoutsRunnable(this@WorkoutsViewModel), 300)
                }
            }
        }
    }

    override fun clearError() {
        super.clearError()
        loadWorkouts()
    }
}
