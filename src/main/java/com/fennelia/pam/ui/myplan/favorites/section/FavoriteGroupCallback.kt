/*
 * Applies a fetched favorite group to the FavoriteSectionViewModel's recipe or workout adapter,
 * whichever matches its current contentType. onSuccess first passes along entries that have a
 * loaded dataModel and a uuid not yet matched by an adapter item. It then checks every adapter
 * item against the group's uuids, passes along those that match none, and finally requests a
 * delayed refresh and sets needsReload. onError updates the view-model's flags and also sets
 * needsReload.
 */
package com.fennelia.pam.ui.myplan.favorites.section

import com.fennelia.pam.data.common.objects.ErrorResponse
import com.fennelia.pam.data.planner.objects.FavoriteGroup
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.workout.objects.Workout
import com.fennelia.pam.ui.common.BaseViewModel
import com.fennelia.pam.ui.recipes.RecipeBindingItem
import com.fennelia.pam.ui.workouts.WorkoutBindingItem

import content.ContentType

import gh.g_2

import network.ResponseCallback

/**
 * Callback for the favorite group response.
 */
class FavoriteGroupCallback(
    private val model: FavoriteSectionViewModel, response:
    g_2<FavoriteGroup>
) : ResponseCallback<FavoriteGroup>(model, response, true) {

    /**
     * A null param gives a null group, so hasLoadedEntries is false and the merge is skipped.
     */
    override fun onSuccess(param: Any?) {
        val group = param as FavoriteGroup?

        val hasLoadedEntries = group?.entries?.any { it.dataModel != null } ?: false
        // isSearching gets true when the group is null, has no entries, or has no entry with a
        // dataModel.
        model.isSearching.k(!hasLoadedEntries)

        if (group != null && hasLoadedEntries) {
            // RECIPE selects the recipe adapter. Every other type, including the EXTERNAL default,
            // uses the workout adapter.
            val type = ContentType.RECIPE
            if (!group.entries.isNullOrEmpty()) {
                group.entries.orEmpty().filter { it.dataModel != null }.forEach { entry ->
                    val uuid = entry.uuid

                    // An entry counts as new only if no existing item's identifier equals its
                    // uuid, so an entry already shown is not passed again.
                    val isNewEntry = if (model.contentType.d() == type) {
                        model.recipeAdapter.r.h().none {
                            it.recipe?.identifier == uuid
                        }
                    } else {
                        model.workoutAdapter.r.h().none {
                            it.workout.identifier == uuid
                        }
                    }

                    if (isNewEntry) {
                        // The as? cast yields null when the dataModel doesn't match the current
                        // type, so that entry produces no item.
                        val item = if (model.contentType.d() == type) {
                            (entry.dataModel as? Recipe)?.let(::RecipeBindingItem)
                        } else {
                            (entry.dataModel as? Workout)?.let(::WorkoutBindingItem)
                        }

                        item?.let {
                            if (model.contentType.d() == type) {
                                // Every new item is passed with index 0.
                                model.recipeAdapter.H(
                                    0,
                                    it
                                )
                            } else {
                                model.workoutAdapter.H(
                                    0,
                                    it
                                )
                            }
                        }
                    }
                }
            }

            val adapter = if (model.contentType.d() == type) {
                model.recipeAdapter
            } else model.workoutAdapter

            // Items whose identifier matches no uuid in the group, including items from entries
            // without a loaded dataModel, are passed to r.j by their y. The casts assume the
            // adapter's items match contentType.
            adapter.K().forEach {
                val id = if (model.contentType.d() == type) {
                    (it as RecipeBindingItem).recipe?.identifier
                } else (it as WorkoutBindingItem).workout.identifier

                if (group.entries?.any { it.uuid == id } != true) {
                    adapter.r.j(it.y)
                }
            }
        }
        // This runs after every success, whether or not anything was merged.
        BaseViewModel.postDelayedRefresh(this.model)
        model.needsReload = true
    }

    override fun onError(err: ErrorResponse) {
        super.onError(err)
        // isSearching gets false and isDialogVisible gets true after the base class handles the
        // error.
        model.isSearching.k(false)
        model.isDialogVisible.k(true)
        model.needsReload = true
    }

}
