package app.planner.group

import app.common.ContentType
import app.domain.planner.UpdatePlanDaysUseCase
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan

/**
 * Saves the given plans for the workout, then notifies the listener and closes the dialog.
 */
internal suspend fun AddToWorkoutPlanDialog.updatePlan(
    workoutId: String,
    addToWorkoutPlanDialog: AddToWorkoutPlanDialog,
    plansToSave: List<WorkoutPlan>
) {
    val updatePlanDaysUseCase = UpdatePlanDaysUseCase()
    updatePlanDaysUseCase.updatePlanDays(
        workoutId, ContentType.WORKOUT,
        plansToSave
    )

    // Runs only after updatePlanDays returns, so the listener is told about a plan that has
    // already been written.
    addToWorkoutPlanDialog.listener?.onSelected(true)
    addToWorkoutPlanDialog.dismissDialog(false, false)
}
