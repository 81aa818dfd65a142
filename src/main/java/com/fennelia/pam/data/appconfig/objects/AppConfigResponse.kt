/*
 * App configuration holding filter groups and sort options for blogs, recipes and workouts, the
 * meal and workout plans, and newsletter settings, all nullable.
 */
package com.fennelia.pam.data.appconfig.objects

data class AppConfigResponse(
    var blogFilters: List<FilterGroup>?,
    var blogSortOptions: List<SortOption>?,
    var recipeFilters: List<FilterGroup>?,
    var recipeSortOptions: List<SortOption>?,
    var workoutFilters: List<FilterGroup>?,
    var workoutSortOptions: List<SortOption>?,
    var mealPlan: PamPlan_1_0_x?,
    var workoutPlan: PamPlan_1_0_x?,
    var newsletter: Newsletter?
)
