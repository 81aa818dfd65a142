/*
 * Shows a planner dialog that previews the meal plans in mealPlans grouped by weekday, then copies
 * them into local storage when the user confirms. mealPlans must be filled before the view is
 * created, because onCreateView reads it only once to build the list. On confirmation,
 * onUpdatePlanner stores the plans through RecipeLocalDataSource, tells resultListener the copy
 * succeeded and then closes the dialog.
 */
package app.mealplanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.planner.dialog.PlannerDialog
import app.recipe.local.RecipeLocalDataSource
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import com.fennelia.pam.ui.myplan.PlannerDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Dialog for PAM's meal plan
 */
class CopyPamsMealPlanDialog : PlannerDialog() {

    // plannedDays of each meal plan refers to the days of the week it is to be displayed on
    var mealPlans: MutableList<MealPlan> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent. Returns no view at all when the dialog is not attached to an
        // activity.
        val dialogView =
            activity?.run { layoutInflater.inflate(R.layout.dialog_copy_pams_plan, null) } ?: return null
        val title: TextView = dialogView.findViewById(R.id.dialog_copy_pams_plan_title)
        val replaceWarning: TextView = dialogView.findViewById(R.id.dialog_copy_pams_plan_replace_warning)
        val closeButton: ImageView = dialogView.findViewById(R.id.dialog_copy_pams_plan_close_button)
        val updatePlannerButton: Button = dialogView.findViewById(R.id.dialog_copy_pams_plan_update_planner_button)
        val recyclerView: RecyclerView = dialogView.findViewById(R.id.dialog_copy_pams_plan_recycler_view)

        title.text = getString(R.string.pam_meal_plan)
        replaceWarning.text = getString(R.string.your_current_meal_plan_will_be_replaced)
        initViews(recyclerView, closeButton, updatePlannerButton)

        val recyclerViewAdapter = FastItemAdapter<PlannerDayGroupItem>()

        // Days are visited in enum order, and a day gets a group only if at least one plan lists
        // it. Plans covering only MONDAY and FRIDAY give two groups.
        for (plannerDay in PlannerDay.values()) {
            if (mealPlans.any { it.plannedDays.contains(plannerDay) }) {
                // Each group receives the whole mealPlans list together with its own day, not a
                // subset filtered for that day.
                recyclerViewAdapter.add(PlannerDayGroupItem(this, mealPlans, plannerDay, null))
            }
        }

        recyclerView.adapter = recyclerViewAdapter

        return dialogView
    }

    override fun onResumed() {
        // Override superclass
        // No action needed
    }

    override fun onUpdatePlanner() {
        // The launch runs in GlobalScope, so it is not tied to the dialog's lifecycle.
        // resultListener is told true only after addPamMealPlans returns, and the dialog is
        // dismissed after that.
        GlobalScope.launch(Dispatchers.Main) {
            val recipeRepository = RecipeLocalDataSource
            recipeRepository.addPamMealPlans(mealPlans)

            resultListener?.onResult(true)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}
