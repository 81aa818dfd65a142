/*
 * Restores the add-to-plan dialog's checkboxes from the stored meal plan for the dialog's recipe.
 * invoke looks up the first MealPlan whose recipeId matches the recipe identifier, then checks
 * each box only when that plan's plannedDays holds the matching PlannerDay. If the startup helper,
 * its box or a matching plan is missing, invoke returns early and every checkbox keeps its current
 * state.
 */
package app.mealplanner

import android.widget.CheckBox
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.recipe.objects.planner.MealPlan_
import com.fennelia.pam.ui.myplan.PlannerDay

class SetCheckedStatesCoroutine(private val dialog: AddToPlanDialog,
                                 private val saveForLaterBox: CheckBox,
                                 private val mondayBox: CheckBox,
                                 private val tuesdayBox: CheckBox,
                                 private val wednesdayBox: CheckBox,
                                 private val thursdayBox: CheckBox,
                                 private val fridayBox: CheckBox,
                                 private val saturdayBox: CheckBox,
                                 private val sundayBox: CheckBox
) {
    operator fun invoke() {
        val mealPlan = PamApplication.startupHelper?.mealPlanBox?.query()
            ?.equal(MealPlan_.recipeId, dialog.recipe?.identifier ?: "")
            ?.build()
            ?.findFirst() ?: return

        // The found plan is still compared with the dialog recipe's identifier, and no box is
        // touched unless they are equal.
        if (mealPlan.recipeId == dialog.recipe?.identifier) {

            // Each box is set both ways, so a day missing from plannedDays is unchecked rather
            // than left as it was.
            saveForLaterBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.SAVE_FOR_LATER)

            mondayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.MONDAY)

            tuesdayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.TUESDAY)

            wednesdayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.WEDNESDAY)

            thursdayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.THURSDAY)

            fridayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.FRIDAY)

            saturdayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.SATURDAY)

            sundayBox.isChecked = mealPlan.plannedDays.contains(PlannerDay.SUNDAY)
        }
    }
}
