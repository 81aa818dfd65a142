package app.mealplanner

import androidx.lifecycle.viewModelScope
import app.common.presenter.ResultPresenter
import com.fennelia.pam.data.planner.objects.PlansListResponse
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import kotlinx.coroutines.launch
import utils.http.safecall.Result

/**
 * Callback for response from call for remote data source for PAM's set plan (un-customizable)
 */
class PamsPlanCallback(private val viewModel: MealsPlanViewModel, result: Result<PlansListResponse>?) : ResultPresenter<PlansListResponse>(viewModel, result) {
    override fun onSuccess(data: PlansListResponse?) {
        // Runs from ResultPresenter's constructor, before this class's own viewModel is set.
        val viewModel = viewRef.get() as MealsPlanViewModel
        // Only the entry with content type "recipe" and this fixed identifier is used; if none
        // matches, the plan is null, which ends up as an empty plans list.
        val plan = data?.find { item ->
            item.contentType == "recipe" && item.identifier == "00000000-0000-0000-0000-000000000001"
        }
        // The conversion is suspending, so it is started in the view model scope rather than run
        // inside this callback.
        viewModel.viewModelScope.launch {
            PlanConversionCoroutine(viewModel, plan).planConversion()
        }
    }
}
