/*
 * Fetches the app configuration and lets PamsPlanCallback build this view model's plans.
 */
package app.planner.group

import app.data.appconfig.AppConfigRepository
import com.fennelia.pam.ui.myplan.workouts.WorkoutsPlanViewModel

internal suspend fun WorkoutsPlanViewModel.pamsPlan() {
    PamsPlanCallback(this, AppConfigRepository.getAppConfiguration())
}
