/*
 * Loads the meal plans from RecipeRepository and keeps a FastItemAdapter of day sections in step
 * with them, with one PlannerDayGroupItem for each PlannerDay that any plan includes. It also acts
 * as the planner's callbacks: hasSelection reports the refreshing flag, and onSelectionChanged
 * reloads. fragment must be assigned before a load that adds a section, because reading an unset
 * lateinit property throws.
 */
package com.fennelia.pam.ui.myplan.meals

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.BaseViewModel
import app.common.presenter.ResultPresenter
import app.mealplanner.PlannerDayGroupItem
import app.planner.dialog.PlannerUtils
import app.recipe.repository.RecipeRepository
import com.fennelia.pam.data.recipe.objects.planner.MealPlan
import com.fennelia.pam.ui.myplan.PlannerDay
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlinx.coroutines.launch

class MealsPlanViewModel(application: Application) : BaseViewModel(application), LifecycleObserver, PlannerUtils.PlannerCallbacks {

    val meals = MutableLiveData<List<MealPlan>?>()
    @JvmField val position = MutableLiveData<Int>()
    var sections = FastItemAdapter<PlannerDayGroupItem>()

    @JvmField val refreshing = MutableLiveData<Boolean>()
    @JvmField val empty = MutableLiveData<Boolean>()

    lateinit var fragment: Fragment

    var plans = arrayListOf<MealPlan>()

    init {
        meals.value = null
        refreshing.value = false
        empty.value = false
        position.value = 0
    }

    override fun showError2(error: String) {
        isRefreshing.value = false
    }

    fun toggleRefreshing() {
        // Flips the flag and treats null as false, since null != true gives true. It then reloads,
        // so every toggle also changes what hasSelection returns.
        refreshing.value = refreshing.value != true
        loadMealsPlan()
    }

    override fun hasSelection(): Boolean {
        return refreshing.value == true
    }

    override fun onSelectionChanged() {
        loadMealsPlan()
    }

    fun loadMealsPlan() {
        viewModelScope.launch {
            val result = RecipeRepository.getMealsPlan()

            object : ResultPresenter<List<MealPlan>?>(this@MealsPlanViewModel, result) {
                override fun onSuccess(data: List<MealPlan>?) {
                    meals.value = data
                    // isEmpty is true for both null and an empty list. When data is null, the
                    // sections are left as they are.
                    isEmpty.value = data.isNullOrEmpty()

                    if (data != null) {
                        // Adds, removes or refreshes each day's section to match the loaded plans
                        for (day in PlannerDay.values()) {
                            val section = sections.adapterItems.find { it.plannerDay == day }

                            // A day counts as planned if at least one plan lists it.
                            val inPlan = data.any { it.plannedDays.contains(day) == true }
                            if (inPlan && section == null) {
                                // The index is the number of leading sections whose day is not
                                // after this one, which keeps sections in enum order. For example,
                                // with sections for ordinals 0 and 2 and a day with ordinal 1,
                                // takeWhile stops at the second section, giving index 1.
                                val position = sections.adapterItems.takeWhile { it.plannerDay <= day }.size
                                sections.add(position, PlannerDayGroupItem(fragment, data, day, this@MealsPlanViewModel))
                            } else if (!inPlan && section != null) {
                                sections.itemAdapter.removeByIdentifier(section.identifier)
                            } else if (inPlan && section != null) {
                                // An existing section gets the new list in place instead of being
                                // rebuilt.
                                section.updateMealPlans(data)
                            }
                        }
                    }
                }
            }
        }
    }
}
