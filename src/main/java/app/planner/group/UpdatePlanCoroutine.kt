/*
 * Saves the chosen days for a workout through UpdatePlanDaysUseCase, then reports true to the
 * dialog's listener and dismisses it; both steps run only after the update call returns.
 */
package app.planner.group

import app.common.ContentType
import app.domain.planner.UpdatePlanDaysUseCase
import com.fennelia.pam.ui.myplan.PlannerDay

internal suspend fun AddToWorkoutPlanDialog.updatePlan(
    workoutId: String,
    addToWorkoutPlanDialog: AddToWorkoutPlanDialog,
    plansToSave: List<PlannerDay>
) {
    val updatePlanDaysUseCase = UpdatePlanDaysUseCase()
    updatePlanDaysUseCase.updatePlanDays(
        workoutId, ContentType.WORKOUT,
        plansToSave
    )

    addToWorkoutPlanDialog.listener?.onSelected(true)
    addToWorkoutPlanDialog.dismiss()
}
