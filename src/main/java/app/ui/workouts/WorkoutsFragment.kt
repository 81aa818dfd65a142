/*
 * Lists workouts from WorkoutsViewModel in a RecyclerView and offers sort and filter dialogs whose
 * results are written back into the view model before loadWorkouts runs again. New results arrive
 * through the workouts LiveData observer, which replaces every adapter item. The title's filter
 * badge is refreshed at view creation, when filterChangeCount rises above zero, and after filters
 * are applied. Tapping a row opens its reference video, and tapping its start icon opens a dialog
 * for adding that workout to a plan.
 */
package app.ui.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ContentType
import app.common.ViewModelFragment
import app.common.UtilityFunctions
import app.databinding.ItemWorkoutsBinding
import app.databinding.WorkoutsBinding
import app.filter.FilterDialog
import app.filter.FilterBadgeKt.applyFilterBadge
import app.planner.group.AddToWorkoutPlanDialog
import app.ui.sort.SortDialog
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import com.fennelia.pam.ui.workouts.WorkoutsViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

internal class WorkoutsFragment : ViewModelFragment() {

    /**
     * Created once per fragment instance, so the same adapter and its items are reattached to each
     * newly inflated list.
     */
    private val adapter = FastItemAdapter<WorkoutItem>()
    /**
     * Assigned in onCreateView and read by the nested FilterResultListener when filters are
     * applied.
     */
    lateinit var binding: WorkoutsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(WorkoutsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workouts, container, false)

        val model = viewModel as WorkoutsViewModel
        binding.setViewModel(model)
        binding.lifecycleOwner = this
        // The model observes the view lifecycle, so it follows each inflated view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(model)

        // set the status bar color when fragment is created
        context?.let { fragmentContext ->
            activity?.let {
                // Sets the workout colour each time the view is created, replacing any colour a
                // previous screen left on the window.
                it.window?.let { window ->
                    window.statusBarColor = ContextCompat.getColor(fragmentContext, R.color.workout_main)
                }
            }
        }

        /* observers */

        model.workouts.observe(viewLifecycleOwner, Observer {

            // A null emission is ignored and the current items stay; an empty list clears the
            // adapter.
            it?.let {
                adapter.clear()
                it.forEach {
                    val item = WorkoutItem(it)
                    adapter.add(item)
                }
            }
        })

        if (context != null) {
            model.filterChangeCount.observe(viewLifecycleOwner, Observer {
                // Only positive counts redraw the badge; a count of zero leaves it as it was.
                if (it > 0) {
                    applyFilterBadge(binding.title, model.filterGroups, ContentType.WORKOUT)
                }
            })
        }


        /* end observers */

        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        // Returning false leaves the click unconsumed; the URL is null when the workout has no
        // reference or no URL, and is passed on as it is.
        adapter.onClickListener = { _, _, item, _ ->
            item.workout.reference?.url.also { youtubeUrl ->
                UtilityFunctions.openVideo(context, youtubeUrl)
            }
            false
        }

        adapter.addEventHook(object : ClickEventHook<WorkoutItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only holders carrying an ItemWorkoutsBinding get the hook on their start icon;
                // returning null attaches no listener to other holders.
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemWorkoutsBinding) {
                        return binding.startIcon
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<WorkoutItem>,
                item: WorkoutItem
            ) {
                // Passes the tapped workout's identifier with null as the second argument.
                val dialog = AddToWorkoutPlanDialog.newInstance(item.workout.identifier, null)
                dialog.show(childFragmentManager, "AddToWorkoutPlanDialog")
            }
        })

        // Draws the badge once for the filters held at creation, whatever the change count is.
        applyFilterBadge(binding.title, model.filterGroups, ContentType.WORKOUT)

        // The retry button opens the filter dialog, so retrying means choosing filters again.
        binding.retryButton.setOnClickListener(FilterClickListener(this, model))
        binding.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // The dialog starts from the model's current options; the chosen list replaces
                // them before the reload.
                val sortDialog = SortDialog.newInstance(model.sortOptions, ContentType.WORKOUT, object : SortDialog.OptionSelectListener {
                    override fun onOptionsSelected(options: List<SortOption>) {
                        model.sortOptions = options
                        model.loadWorkouts()

                        // Update sort button text
                        val selectedOption = options.first { it.isSelected == true }
                        // first throws NoSuchElementException if no option has isSelected true; a
                        // null text falls back to the sort string.
                        binding.actionButton.text = selectedOption.text ?: getString(R.string.sort)
                        binding.actionButton.requestLayout() // to update UI
                    }
                })

                sortDialog.show(childFragmentManager, "SortDialog")
            }
        })

        // Loads only after the observers are registered, so the first result reaches the adapter.
        model.loadWorkouts()
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() = Unit

    private class FilterClickListener(private val fragment: WorkoutsFragment, private val model: WorkoutsViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            val dialog = FilterDialog.factory.newInstance(model.filterGroups, ContentType.WORKOUT, FilterResultListener(this))
            dialog.show(fragment.childFragmentManager, "FilterDialog")
        }

        private class FilterResultListener(private val clickListener: FilterClickListener) : FilterDialog.FilterCallback {
            override fun onFiltersApplied(filterGroups: List<FilterGroup>?) {
                // Stores the result even when it is null, redraws the badge from the stored value,
                // then reloads, so the list and the badge reflect the same filters.
                clickListener.model.filterGroups = filterGroups
                applyFilterBadge(clickListener.fragment.binding.title, clickListener.model.filterGroups, ContentType.WORKOUT)
                clickListener.model.loadWorkouts()
            }
        }
    }
}
