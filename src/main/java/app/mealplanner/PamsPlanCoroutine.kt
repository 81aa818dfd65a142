/*
 * Fetches PAM's plan list on AppDispatchers.dispatcher through safeApiCall, then resumes in the
 * caller's context and hands the wrapped result to PamsPlanCallback.
 */
package app.mealplanner

import app.planner.remote.AppDispatchers
import app.planner.remote.RemotePlansListFetcher
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import kotlinx.coroutines.withContext
import utils.http.safecall.safeApiCall

/**
 * Call to remote data source for PAM's set plan (un-customizable)
 */
class PamsPlanCoroutine(private val viewModel: MealsPlanViewModel) {
    suspend fun pamsPlan() {
        val result = withContext(AppDispatchers.dispatcher) {
            val planApi = RemotePlansListFetcher()
            safeApiCall(planApi)
        }
        // Built only for its side effects. The reference is not kept.
        PamsPlanCallback(viewModel, result)
    }
}
