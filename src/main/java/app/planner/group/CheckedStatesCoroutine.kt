/*
 * Loads the stored plan for the given content type and ticks each day checkbox, plus the
 * saved-for-later box, whose day already holds an entry for this dialog's workoutId.
 */
package app.planner.group

import android.widget.CheckBox
import app.common.ContentType
import app.domain.planner.GetPlanUseCase
import app.planner.dialog.PlannerUtils
import com.fennelia.pam.ui.myplan.PlannerDay
import utils.http.safecall.Result

internal suspend fun AddToWorkoutPlanDialog.checkedStates(
    plannerType: ContentType,
    savedForLater: CheckBox,
    monday: CheckBox,
    tuesday: CheckBox,
    wednesday: CheckBox,
    thursday: CheckBox,
    friday: CheckBox,
    saturday: CheckBox,
    sunday: CheckBox
) {
    val getPlanUseCase = GetPlanUseCase()
    val result = getPlanUseCase.getPlan(plannerType, false)
    // On a failed result, or a success with null data, every checkbox keeps the state it already
    // had.
    if (result is Result.Success) {
        result.data?.let {
            // Each box is set on its own by containsEntry, so a workout planned on several days
            // checks several boxes.
            savedForLater.isChecked =
                PlannerUtils.containsEntry(it, workoutId, PlannerDay.SAVE_FOR_LATER)
            monday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.MONDAY)
            tuesday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.TUESDAY)
            wednesday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.WEDNESDAY)
            thursday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.THURSDAY)
            friday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.FRIDAY)
            saturday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.SATURDAY)
            sunday.isChecked = PlannerUtils.containsEntry(it, workoutId, PlannerDay.SUNDAY)
        }
    }
}
