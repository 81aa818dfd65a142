/*
 * Drives the planner screen for one content type. It fetches a plan through GetPlanUseCase, merges
 * its slots into slotItems as one group per PlannerDay, and highlights the plan teaser that
 * matches this week's stored CurrentPlanTracker. contentType and fragment must be set before the
 * start event or any load, because every path reads them. loadPlan and refresh rebuild from the
 * server, while edit-mode changes go through onSelectionChanged, which reuses the data models
 * already held in plan. Other screens can mark a type as stale through the shared
 * pendingContentTypes list, and the next start then reloads it.
 */
package com.fennelia.pam.ui.myplan.planner

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.common.BaseViewModel
import app.common.ContentType
import app.common.presenter.ResultPresenter
import app.domain.planner.GetPlanUseCase
import app.myplan.planner.PlanTeaserItem
import app.myplan.planner.PlannerGroupItem
import app.myplan.planner.ResetLoadingRunnable
import app.planner.dialog.PlannerUtils
import com.fennelia.pam.PamApplication
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker
import com.fennelia.pam.data.planner.objects.CurrentPlanTracker_
import com.fennelia.pam.data.planner.objects.Plan
import com.fennelia.pam.data.planner.objects.RestDay
import com.fennelia.pam.data.planner.objects.Slot
import com.fennelia.pam.ui.myplan.PlannerDay
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.Calendar
import kotlinx.coroutines.launch
import utils.http.safecall.Result

class PlannerViewModel(application: Application) : BaseViewModel(application), LifecycleObserver,
    PlannerUtils.PlannerCallbacks {

    /**
     * Handed to each PlannerGroupItem that applyPlan creates, so it must be set before any plan is
     * applied.
     */
    lateinit var fragment: Fragment

    lateinit var contentType: ContentType

    var plan: Plan? = null
    @JvmField val editMode = MutableLiveData<Boolean>().apply { value = false }
    val loading = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val showTeasers = MutableLiveData<Boolean>().apply { value = true }
    val selectedIndex = MutableLiveData<Int>().apply { value = 0 }
    /** Whether the server offers plans of this content type; null until the teasers are loaded. */
    @JvmField val hasPlan = MutableLiveData<Boolean>()
    /** Taps on "remove all"; above 0 the fragment asks to reset the plan. */
    @JvmField val deleteRequests = MutableLiveData<Int>().apply { value = 0 }
    @JvmField val showPlaceholder = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val showContent = MutableLiveData<Boolean>().apply { value = true }

    var slotItems: FastItemAdapter<PlannerGroupItem> = FastItemAdapter()
    var teaserItems: FastItemAdapter<PlanTeaserItem> = FastItemAdapter()

    /**
     * Stays true until the first teaser highlight pass, which is the only pass allowed to collapse
     * the teasers.
     */
    private var firstLoad = true

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onLifeCycleStart() {
        // The reload runs only when this type was flagged, and the flag is removed at once, so
        // later starts skip it until it is flagged again. Clearing slotItems makes applyPlan
        // rebuild every group.
        if (pendingContentTypes.contains(contentType)) {
            pendingContentTypes.remove(contentType)
            slotItems.clear()
            loadPlan()
            refreshPlanTeasers()
        }
    }

    companion object {
        /**
         * Shared by every instance; a view model removes only the entry that matches its own
         * contentType.
         */
        val pendingContentTypes = ArrayList<ContentType>()
    }

    /**
     * Updates slotItems in place, one day at a time, by inserting, removing or refreshing that
     * day's group so the list stays in day order.
     */
    fun applyPlan(plan: Plan) {
        val slots = plan.slots?.sortedWith(SlotDayComparator<Slot>())
        for (day in PlannerDay.values()) {
            val item = slotItems.adapterItems.firstOrNull { it.slot?.day == day.ordinal }
            // A day missing from the plan gets an empty Slot, so edit mode can still show a group
            // for it.
            val applicableSlot = slots?.firstOrNull { it.day == day.ordinal } ?: Slot(day.ordinal, listOf())
            val hasEntries = applicableSlot?.entries?.any { it.dataModel != null } == true
            val itemShouldExist = item != null
            // In edit mode, workout plans keep a group for every day except SAVE_FOR_LATER, even
            // an empty one.
            val workoutNeedsAdding = hasSelection() && day != PlannerDay.SAVE_FOR_LATER && contentType == ContentType.WORKOUT
            if ((hasEntries || workoutNeedsAdding) && !itemShouldExist) {
                // The insert position is the count of leading items whose day is not after this
                // one. For example, with groups for days 0 and 3, day 2 goes in at index 1. Items
                // without a slot count as day 0.
                val index = slotItems.adapterItems.takeWhile { (it.slot?.day ?: 0) <= day.ordinal }.size
                slotItems.add(index, PlannerGroupItem(fragment, applicableSlot, contentType, this, true))
            } else if (!hasEntries && itemShouldExist && !workoutNeedsAdding) {
                item?.let { slotItems.itemAdapter.removeByIdentifier(it.identifier) }
            } else if ((hasEntries || workoutNeedsAdding) && itemShouldExist) {
                item?.let { i ->
                    applicableSlot?.let { i.slot = it }
                    i.refreshContent()
                }
            }
        }
    }

    override fun showError2(messageResource: String) {
        isRefreshing.value = false
    }

    fun loadPlan() {
        isRefreshing.value = true
        viewModelScope.launch {
            val result = GetPlanUseCase().getPlan(contentType, true)
            object : ResultPresenter<Plan>(this@PlannerViewModel, result) {
                override fun onSuccess(data: Plan?) {
                    // The plan counts as empty when no entry in any slot has a data model, and
                    // also when data or its slots are null.
                    val newIsEmpty = (data?.slots?.any { it.entries?.any { it.dataModel != null } == true }) != true
                    isEmpty.value = newIsEmpty
                    plan = data
                    // An empty result leaves slotItems as it is, so refresh clears the list itself
                    // before loading.
                    if (data != null && !newIsEmpty) {
                        applyPlan(data)
                    }
                    Handler(Looper.getMainLooper()).postDelayed(ResetLoadingRunnable(this@PlannerViewModel), 300)
                }
            }
        }
    }

    /** Reloads the plan from scratch once a reset has been confirmed. */
    fun refresh() {
        // Setting deleteRequests back to 0 ends the pending reset prompt before the reload starts.
        deleteRequests.value = 0
        slotItems.clear()
        loadPlan()
        refreshPlanTeasers()
    }

    fun toggleEditMode() {
        // A null value counts as false. The plan is fetched again afterwards so applyPlan can add
        // or drop the empty day groups for edit mode.
        editMode.value = editMode.value != true
        onSelectionChanged()
    }

    fun toggleShowTeasers() {
        showTeasers.value = showTeasers.value != true
    }

    override fun hasSelection(): Boolean = editMode.value == true

    override fun onSelectionChanged() {
        viewModelScope.launch {
            // The data models fetched here are replaced: each entry takes the data model of the
            // entry with the same uuid in the current plan. An entry with no match keeps its own.
            val result = GetPlanUseCase().getPlan(contentType, false)
            object : ResultPresenter<Plan>(this@PlannerViewModel, result) {
                override fun onSuccess(data: Plan?) {
                    val currentPlan = plan
                    for (slot in (data?.slots ?: listOf())) {
                        for (entry in (slot.entries ?: listOf())) {
                            // the all-zero uuid marks a rest day entry
                            entry.dataModel = if (entry.uuid != "00000000-0000-0000-0000-000000000000") {
                                (currentPlan?.slots?.flatMap { it.entries ?: listOf() }?.firstOrNull { it.uuid == entry.uuid }
                                    ?: continue).dataModel
                            } else {
                                RestDay(entry.uuid)
                            }
                        }
                    }

                    val newIsEmpty = (data?.slots?.any { it.entries?.any { it.dataModel != null } == true }) != true
                    // This only ever sets isEmpty to true, so a non-empty result leaves the flag
                    // as it was. applyPlan still runs on an empty plan so that edit-mode groups
                    // follow the toggle.
                    if (newIsEmpty) isEmpty.value = true
                    plan = data
                    if (data != null) {
                        applyPlan(data)
                    }
                }
            }
        }
    }

    /* Plan Teasers */

    fun refreshPlanTeasers() {
        viewModelScope.launch {
            val contentType = contentType
            var tracker: CurrentPlanTracker? = null
            // When the startup helper or its box is absent, tracker stays null and no teaser is
            // highlighted.
            PamApplication.startupHelper?.currentPlanTrackerBox?.let { box ->
                tracker = box.query().run {
                    equal(CurrentPlanTracker_.contentType, contentType.slug)
                    build()
                }.findFirst()
            }
            // A tracker counts only if it was stored in the same calendar year and week as now.
            // For example, a timestamp from last week yields null.
            tracker = when (val timestamp = tracker?.timestamp) {
                null -> null
                else -> {
                    val now = Calendar.getInstance()
                    val currentYear = now.get(Calendar.YEAR)
                    val currentWeek = now.get(Calendar.WEEK_OF_YEAR)
                    val createdAt = Calendar.getInstance()
                    createdAt.timeInMillis = timestamp
                    val createdYear = createdAt.get(Calendar.YEAR)
                    val createdWeek = createdAt.get(Calendar.WEEK_OF_YEAR)
                    if (currentYear == createdYear && currentWeek == createdWeek) tracker else null
                }
            }
            object : ResultPresenter<CurrentPlanTracker>(this@PlannerViewModel, Result.Success(tracker)) {
                override fun onSuccess(data: CurrentPlanTracker?) {
                    val identifier = data?.identifier
                    for (advancedTeaserItem in teaserItems.itemAdapter.adapterItems) {
                        // Each teaser is highlighted when its plan identifier equals the tracker's
                        // identifier and is cleared otherwise.
                        advancedTeaserItem.highlighted = identifier == advancedTeaserItem.plan.identifier
                        advancedTeaserItem.applyHighlight(advancedTeaserItem.highlighted)
                    }
                    // Only on the first pass, the teasers collapse when one of them matches the
                    // tracker. Later calls never change showTeasers.
                    if (firstLoad) {
                        if (teaserItems.itemAdapter.adapterItems.any { it.plan.identifier == data?.identifier }) {
                            showTeasers.value = false
                        }
                        firstLoad = false
                    }
                }
            }
        }
    }
}
