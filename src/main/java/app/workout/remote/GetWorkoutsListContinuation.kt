/*
 * Lists workouts by turning the chosen sort and filter options into ids and passing both to the
 * shared workout API.
 */
package app.workout.remote

import app.common.UtilityFunctions
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.data.workout.objects.WorkoutsListResponse

suspend fun getWorkoutsList(sortKeys: List<SortOption>?, filters: List<FilterGroup>?): WorkoutsListResponse {
    val sortId: String? = UtilityFunctions.getSelectedSortId(sortKeys)
    val filterId: String? = UtilityFunctions.getSelectedFilterIds(filters)

    // Either id may be null and is passed through as it is.
    return WorkoutApiHolder.api.listWorkouts(sortId, filterId)
}
