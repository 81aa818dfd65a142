/*
 * Shows a fullscreen dialog listing filter groups for one content type, lets the user reset or
 * apply them, and returns the result through a callback. newInstance stores deep copies of the
 * supplied groups, so any isSelected changes made while the dialog is open touch only the copies.
 * onCreateView either shows the held groups at once or, when none were given, loads them from
 * AppConfigRepository off the main thread and then shows them or dismisses with a toast. One
 * FilterClickListener class serves the close, reset and apply buttons, choosing its action by an
 * integer mode, and every list rebuild goes through addFilterGroups into the shared ItemAdapter.
 */
package app.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.Filter
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import app.common.ContentType
import app.data.appconfig.AppConfigRepository
import utils.http.safecall.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterDialog : androidx.fragment.app.DialogFragment() {
    /**
     * Set only by newInstance; when it is null, apply closes the dialog without notifying anyone.
     */
    private var callback: FilterCallback? = null
    /**
     * Holds the dialog's own copies of the groups. It stays null until newInstance receives
     * non-null groups or the repository load succeeds, and onCreateView uses null to decide
     * whether to load.
     */
    private var filterGroups: List<FilterGroup>? = null
    /**
     * Chooses which filters are requested and which color set is used, and is passed into each
     * FilterGroupItem.
     */
    private var contentType: ContentType? = null
    /**
     * Backs the RecyclerView and is created with the fragment. addFilterGroups appends to it
     * rather than replacing its contents, which is why reset clears it first.
     */
    private val adapter = ItemAdapter<FilterGroupItem>()

    interface FilterCallback {
        fun onFiltersApplied(filterGroups: List<FilterGroup>?)
    }

    /**
     * target must be the FilterDialog itself, because each mode casts it to FilterDialog before
     * use.
     */
    class FilterClickListener(val mode: Int, val target: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            /**
             * mode = 0 - dismiss button
             * mode = 1 - reset filters
             * mode = 2 - apply filters
             */
            when (mode) {
                0 -> (target as FilterDialog).dismiss()
                1 -> {
                    //reset filter selections
                    (target as FilterDialog).filterGroups?.forEach { filterGroup ->
                        filterGroup.filters?.forEach { filter ->
                            filter.isSelected = false
                        }
                    }
                    // Reset clears isSelected on every held filter and rebuilds the adapter items,
                    // so the list shows the cleared selections.
                    target.adapter.clear()
                    target.addFilterGroups(target.filterGroups)
                }
                // Apply hands the dialog's copies to the callback, so the caller gets the edited
                // selections while its original list stays unchanged, and then closes the dialog.
                2 -> {
                    (target as FilterDialog).callback?.onFiltersApplied(target.filterGroups)
                    target.dismiss()
                }
                else -> throw NullPointerException()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the activity's inflater rather than the one passed in. With no activity
        // attached, the method returns null and no view is created.
        activity?.let { it ->
            val inflater = it.layoutInflater
            val view = inflater.inflate(R.layout.dialog_filter, null)
            val progressBar: ProgressBar = view.findViewById(R.id.dialog_filter_progress_bar)
            val closeButton: ImageView = view.findViewById(R.id.dialog_filters_close_button)
            val resetButton: Button = view.findViewById(R.id.clear_filters_button)
            val applyButton: Button = view.findViewById(R.id.apply_filter_button)
            val filterRecyclerView: RecyclerView = view.findViewById(R.id.items_filter_group_recycler_view)

            // Groups supplied through newInstance are shown straight away. With none, the progress
            // bar shows and reset and apply stay hidden until the load finishes.
            if (filterGroups != null) {
                addFilterGroups(filterGroups)
                setLoadingState(false, listOf(progressBar), listOf(resetButton, applyButton))
            } else {
                setLoadingState(true, listOf(progressBar), listOf(resetButton, applyButton))
                // The repository call runs off the main thread. Results are applied inside
                // withContext(Dispatchers.Main) because adapter and view changes must happen on
                // the UI thread.
                GlobalScope.launch {
                    val filterResponse = AppConfigRepository.getFilters(contentType)
                    withContext(Dispatchers.Main) {
                        if (filterResponse is Result.Success<List<FilterGroup>>) {
                            // The loaded groups are copied as well, so selections made in the
                            // dialog never change the list the repository returned.
                            filterGroups = copyFilterGroups(filterResponse.data)
                            addFilterGroups(filterGroups)
                            setLoadingState(false, listOf(progressBar), listOf(resetButton, applyButton))
                        } else {
                            // Any result other than Success counts as failure. A toast is shown
                            // only if a context is still attached, and then the dialog closes.
                            context?.let { ctx ->
                                Toast.makeText(ctx, ctx.getString(R.string.error_check_your_connection), Toast.LENGTH_SHORT).show()
                            }
                            // The isAdded check avoids dismissing a fragment that has already left
                            // its host by the time the load returns.
                            if (isAdded) {
                                dismiss()
                            }
                        }
                    }
                }
            }

            //set colors of views based on content type
            context?.let { context ->
                contentType?.let { contentType ->
                    when (contentType) {
                        // Each content type tints the close icon and progress bar with its main
                        // color, fills apply with the main color and white text, and gives reset
                        // the light color with main-colored text. Any other type keeps the layout
                        // defaults.
                        app.common.ContentType.RECIPE -> {
                            closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main))
                            applyButton.background = context.getDrawable(R.color.recipe_main)
                            applyButton.setTextColor(Color.WHITE)
                            resetButton.background = context.getDrawable(R.color.recipe_light)
                            resetButton.setTextColor(ContextCompat.getColor(context, R.color.recipe_main))
                            progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main))
                        }
                        app.common.ContentType.BLOG -> {
                            closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blog_main))
                            applyButton.background = context.getDrawable(R.color.blog_main)
                            applyButton.setTextColor(Color.WHITE)
                            resetButton.background = context.getDrawable(R.color.blog_light)
                            resetButton.setTextColor(ContextCompat.getColor(context, R.color.blog_main))
                            progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blog_main))
                        }
                        app.common.ContentType.WORKOUT -> {
                            closeButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main))
                            applyButton.background = context.getDrawable(R.color.workout_main)
                            applyButton.setTextColor(Color.WHITE)
                            resetButton.background = context.getDrawable(R.color.workout_light)
                            resetButton.setTextColor(ContextCompat.getColor(context, R.color.workout_main))
                            progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main))
                        }
                        else -> return@let
                    }
                }
            }

            // Fixed size is off, so the RecyclerView may resize as groups are loaded or rebuilt by
            // reset.
            filterRecyclerView.setHasFixedSize(false)
            filterRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            filterRecyclerView.adapter = FastAdapter.with(adapter)
            // The modes 0, 1 and 2 given here must match the branches in
            // FilterClickListener.onClick.
            closeButton.setOnClickListener(FilterClickListener(0, this))
            resetButton.setOnClickListener(FilterClickListener(1, this))
            applyButton.setOnClickListener(FilterClickListener(2, this))


            return view
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog and its window are
        // built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Appends one FilterGroupItem per group to the adapter. A null list adds nothing, and when no
     * context is attached each group is skipped silently.
     */
    fun addFilterGroups(filterGroups: List<FilterGroup>?) {
        filterGroups?.forEach { filterGroup ->
            context?.let {
                adapter.add(FilterGroupItem(it, contentType, filterGroup))
            }
        }
    }

    /**
     * Parameter names follow the loading state: with loading true, visibleViews become VISIBLE and
     * hiddenViews INVISIBLE, and with false this is reversed. INVISIBLE keeps the buttons' layout
     * space, so the dialog does not shift when loading ends.
     */
    fun setLoadingState(loading: Boolean, visibleViews: List<View>, hiddenViews: List<View>) {
        visibleViews.forEach { view ->
            view.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        }
        hiddenViews.forEach { view ->
            view.visibility = if (!loading) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object factory {
        fun newInstance(filterGroups: List<FilterGroup>?, contentType: ContentType, callback: FilterCallback): FilterDialog {
            return FilterDialog().apply {
                this.contentType = contentType
                // this@factory reaches the companion's copy function, since inside apply the
                // receiver is the new dialog.
                this.filterGroups = this@factory.copyFilterGroups(filterGroups)
                this.callback = callback
            }
        }

        /**
         * Deep-copies groups and their filters field by field, so isSelected changes on the copy
         * never reach the source. A null list gives null, and a group whose filters are null
         * becomes a group with an empty list. For example, groups [A with 2 filters, B with null]
         * give [A' with 2 new filters, B' with 0].
         */
        fun copyFilterGroups(filterGroups: List<FilterGroup>?): List<FilterGroup>? {
            if (filterGroups == null) return null
            val list = mutableListOf<FilterGroup>()
            val filters = mutableListOf<Filter>()
            filterGroups.forEach { filterGroup ->
                filterGroup.filters?.forEach { filter ->
                    filters.add(Filter(filter.identifier, filter.isSelected, filter.text))
                }
                // toList snapshots the shared buffer before clear empties it for the next group.
                // Without the snapshot, every group would share one list that ends up empty.
                list.add(FilterGroup(filters.toList(), filterGroup.text))
                filters.clear()
            }
            return list.toList()
        }
    }
}
