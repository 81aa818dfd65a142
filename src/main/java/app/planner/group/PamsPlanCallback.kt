/*
 * Turns the app configuration's workout slots into the view model's visibleWorkoutPlans. On a
 * successful configuration result, onSuccess launches in viewModelScope, fetches the workout list,
 * and in a nested ResultPresenter merges every slot identifier into one WorkoutPlan per workout,
 * appending each slot's day. Identifiers with no matching workout are dropped, and showEmptyState
 * is updated afterwards.
 */
package app.planner.group

import androidx.lifecycle.viewModelScope
import app.common.presenter.ResultPresenter
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse
import com.fennelia.pam.data.workout.objects.Workout
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan
import com.fennelia.pam.ui.myplan.workouts.WorkoutsPlanViewModel
import kotlinx.coroutines.launch
import app.workout.WorkoutRepository
import utils.http.safecall.Result

class PamsPlanCallback(private val viewModel: WorkoutsPlanViewModel, result: Result<*>) :
    ResultPresenter<Any?>(viewModel, result) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // With a null config the later success path only clears the list and turns the empty state
        // on.
        val appConfig = result as AppConfigResponse?
        // Runs from ResultPresenter's constructor, before this class's own viewModel is set.
        val viewModel = viewRef.get() as WorkoutsPlanViewModel

        viewModel.viewModelScope.launch {
            WorkoutRepository.getWorkoutsList(null, null).let {
                object : ResultPresenter<Any?>(viewModel, it) {
                    override fun onSuccess(result: Any?) {
                        result as List<Workout>?

                        viewModel.visibleWorkoutPlans.clear()

                        // Merge the configured slots into one plan per workout, collecting its days
                        if (appConfig?.workoutPlan != null) {
                            val slots = appConfig.workoutPlan?.slots ?: emptyList()
                            for (slot in slots) {
                                for (identifier in slot.identifiers) {
                                    // Null or blank identifiers are skipped so they never create a
                                    // plan.
                                    if (identifier.isNullOrBlank()) continue

                                    val workoutPlan =
                                        viewModel.visibleWorkoutPlans.firstOrNull { it.workoutId == identifier }
                                    if (workoutPlan != null) {
                                        // A copy of plannedDays gets the new day and replaces the
                                        // stored list instead of changing it in place. Example:
                                        // Monday and Thursday slots both listing "w1" give one
                                        // plan for w1 with days [MONDAY, THURSDAY].
                                        val plannedDays = ArrayList(workoutPlan.plannedDays)
                                        plannedDays.add(slot.day)
                                        workoutPlan.plannedDays = plannedDays
                                    } else {
                                        val newPlan = WorkoutPlan(0L, identifier, null, listOf(slot.day))
                                        val workout = result?.firstOrNull { it.identifier == identifier }
                                        // A plan is kept only when the workout list holds that
                                        // identifier; otherwise it is discarded, and a later slot
                                        // with the same identifier tries again.
                                        if (workout != null) {
                                            newPlan.workout = workout
                                            viewModel.visibleWorkoutPlans.add(newPlan)
                                        }
                                    }
                                }
                            }
                        }

                        // Set to true when no plan is visible.
                        viewModel.showEmptyState.value = viewModel.visibleWorkoutPlans.isEmpty()
                    }
                }
            }
        }
    }
}
