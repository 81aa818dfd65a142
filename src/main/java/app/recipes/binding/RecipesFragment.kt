/*
 * Hosts the recipe list screen. It creates its view model and inflates the data-bound layout. It
 * hands the view model a staggered grid adapter for recipes and a list adapter for search
 * suggestions. Observers on search state and filter change count switch app bar scrolling and
 * refresh the filter badge on the title. The backButton opens the filter dialog and the addButton
 * opens the sort dialog; their callbacks write the choice into the view model, update the header
 * and clear the error. Row taps go to RecipeOpenAction and the planner icon to AddToMealPlanHook.
 */
package app.recipes.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import app.databinding.RecipesBinding
import app.common.BaseViewModel
import app.common.ContentType
import app.common.SearchResultItem
import app.common.ViewModelFragment
import com.fennelia.pam.ui.common.SearchViewModel
import app.filter.FilterDialog
import app.filter.FilterBadgeKt.applyFilterBadge
import app.ui.sort.SortDialog
import com.fennelia.pam.utils.views.GridAutoFitStaggeredLayoutManager
import app.ui.legal.RecipeGridSpacingDecoration
import com.fennelia.pam.ui.recipes.RecipesViewModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter

class RecipesFragment : ViewModelFragment() {
    lateinit var binding: RecipesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and stored in the base field here, because
        // onCreateView casts that field back to RecipesViewModel and needs onCreate to have run
        // first.
        val viewModel: BaseViewModel = ViewModelProvider(this).get(RecipesViewModel::class.java)
        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipes, container, false)
        val viewModel: RecipesViewModel = this.viewModel as RecipesViewModel
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // get the LifecycleOwner of your fragment, which can either be the Fragment itself or the ViewLifecycleOwner of your fragment
        val viewLifecycleOwner = getViewLifecycleOwner()
        // The view model must be a lifecycle observer; it receives the view lifecycle's events,
        // not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        getContext()?.let {
            getActivity()?.window?.statusBarColor = ContextCompat.getColor(it, R.color.recipe_main)
        }

        getContext()?.let {
            viewModel.searchState.observe(getViewLifecycleOwner(), object : Observer<SearchViewModel.SearchState?> {
                override fun onChanged(o: SearchViewModel.SearchState?) {
                    // While history or suggestions are showing, the app bar stays pinned. Any
                    // other state, including null, lets it scroll again.
                    if (o == SearchViewModel.SearchState.SHOWING_HISTORY || o == SearchViewModel.SearchState.SHOWING_SUGGESTIONS) {
                        disableAppBarScrolling(binding.toolbarLayout)
                    } else {
                        enableAppBarScrolling(binding.toolbarLayout)
                    }
                }
            })
        }

        getContext()?.let {
            viewModel.filterChangeCount.observe(getViewLifecycleOwner(), object: Observer<Int?> {
                override fun onChanged(o: Int?) {
                    // The badge is refreshed only for positive counts, so a zero leaves the badge
                    // as it is.
                    if (o!! > 0) {
                        applyFilterBadge(
                            binding.titleText,
                            viewModel.filterGroups,
                            ContentType.RECIPE
                        )
                    }
                }
            })
        }

        // Recipe adapter
        val itemAdapter = FastItemAdapter<RecipeBindingItem>()

        // Search history adapter
        val mealAdapter = FastItemAdapter<SearchResultItem>()

        val searchInput = binding.searchInput
        viewModel.recipesFastItemAdapter = itemAdapter

        viewModel.bindSearchView(searchInput, mealAdapter)
        viewModel.loadRecipesList()

        val recyclerView = binding.recyclerView
        recyclerView.setAdapter(itemAdapter)

        // Clickhandlers
        itemAdapter.onClickListener = RecipeOpenAction(this)
        itemAdapter.addEventHook(AddToMealPlanHook(this))

        // Suggestion rows come and go, so this list must remeasure, unlike the grid below, which
        // is set to a fixed size.
        binding.searchMode.searchRecyclerView.setHasFixedSize(false)
        binding.searchMode.searchRecyclerView.setLayoutManager(
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        )
        binding.searchMode.searchRecyclerView.setAdapter(mealAdapter)

        recyclerView.setHasFixedSize(true)
        // getDimension returns pixels as a float, and toInt truncates them; for example, 160.7
        // becomes 160 px of column width.
        val recyclerLayoutManger = GridAutoFitStaggeredLayoutManager(
            getContext(),
            getResources().getDimension(R.dimen.recipes_grid_column_width).toInt()
        )
        recyclerView.setLayoutManager(recyclerLayoutManger)
        recyclerView.addItemDecoration(
            RecipeGridSpacingDecoration(
                getResources()
                    .getDimensionPixelSize(R.dimen.recipes_grid_gap_padding)
            )
        )

        // Applied once here so the title shows filters already in the view model before any change
        // count is observed.
        applyFilterBadge(binding.titleText, viewModel.filterGroups, ContentType.RECIPE)

        binding.backButton.setOnClickListener(FilterClickListener(viewModel))

        binding.addButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val dialog = SortDialog.newInstance(
                    viewModel.sortOptions,
                    ContentType.RECIPE,
                    object : SortDialog.OptionSelectListener {
                        override fun onOptionsSelected(options: List<SortOption>) {
                            viewModel.apply {
                                sortOptions = options
                                clearError()
                            }

                            binding.addButton.apply {
                                // At least one option must be selected, or first throws. If the
                                // selected option's text is null, the label falls back to the sort
                                // string. requestLayout remeasures the button for the new text
                                // length.
                                text = options.first { it.isSelected == true }.text ?: getString(R.string.sort)
                                requestLayout()
                            }
                        }
                    })

                dialog.show(getChildFragmentManager(), "SortDialog")
            }
        })

        // This applies the view model bindings now rather than on the next frame, so the returned
        // view is already filled.
        binding.executePendingBindings()

        return binding.getRoot()
    }

    override fun onFragmentReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Opens the filter dialog and applies the chosen filters
    inner class FilterClickListener(private val viewModel: RecipesViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            val filterCallback =
                FilterResultCallback()
            val dialog = FilterDialog.newInstance(viewModel.filterGroups, ContentType.RECIPE, filterCallback)
            dialog.show(getChildFragmentManager(), "FilterDialog")
        }

        inner class FilterResultCallback : FilterDialog.FilterCallback {
            /**
             * A null result is stored as is and passed to the badge.
             */
            override fun onFiltersApplied(filterGroups: List<FilterGroup>?) {
                viewModel.filterGroups = filterGroups
                applyFilterBadge(binding.titleText, viewModel.filterGroups, ContentType.RECIPE)
                viewModel.clearError()
            }
        }
    }
}
