package app.recipes.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.data.appconfig.objects.SortOption
import app.databinding.RecipesBinding
import app.common.BaseViewModel
import app.common.ContentType
import app.common.ViewModelFragment
import com.fennelia.pam.ui.common.SearchViewModel
import app.filter.FilterDialog
import com.fennelia.pam.ui.filter.applyFilterBadge
import app.ui.sort.SortDialog
import com.fennelia.pam.utils.views.GridAutoFitStaggeredLayoutManager
import com.fennelia.pam.utils.views.RecipeGridSpacingDecoration
import l.h.c.a
import l.p.s_2

class RecipesFragment : ViewModelFragment() {
    lateinit var binding: RecipesBinding

    /**
     * The view model is attached here, before onCreateView, which reads it back through
     * getViewModel.
     */
    override fun L(savedInstanceState: Bundle?) {
        super.L(savedInstanceState)
        val viewModel: BaseViewModel = ViewModelProvider(this).get(RecipesViewModel::class.java)
        setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipes, container, false)
        val viewModel: RecipesViewModel = getViewModel() as RecipesViewModel
        binding.setViewModel(viewModel)
        binding.t(this)
        // get the LifecycleOwner of your fragment, which can either be the Fragment itself or the ViewLifecycleOwner of your fragment
        val viewLifecycleOwner = z()
        // Registers the view model with the fragment's lifecycle so it gets lifecycle events.
        viewLifecycleOwner.a().a(viewModel)

        j()?.let {
            f()?.window?.statusBarColor = a.b(it, R.color.recipe_main)
        }

        j()?.let {
            // The app bar stays fixed while history or suggestions are listed, and scrolls again
            // in any other state.
            viewModel.searchState.e(z(), object : s_2<SearchViewModel.SearchState?> {
                override fun c(o: SearchViewModel.SearchState?) {
                    if (o == SearchViewModel.SearchState.SHOWING_HISTORY || o == SearchViewModel.SearchState.SHOWING_SUGGESTIONS) {
                        disableAppBarScrolling(binding.collapsingToolbarLayout)
                    } else {
                        enableAppBarScrolling(binding.collapsingToolbarLayout)
                    }
                }
            })
        }

        j()?.let {
            viewModel.filterChangeCount.e(z(), object: s_2<Int> {
                override fun c(o: Int?) {
                    // Throws if the count is null; a count of zero leaves the badge untouched.
                    if (o!! > 0) {
                        applyFilterBadge(
                            binding.filterText,
                            viewModel.filterGroups,
                            ContentType.RECIPE
                        )
                    }
                }
            })
        }

        // Recipe adapter
        val itemAdapter = d.g.a.s.a<RecipeBindingItem>()

        // Search history adapter
        val mealAdapter = d.g.a.s.a<Any>()

        val searchInput = binding.searchView
        // Must be assigned before loadRecipesList so the loaded recipes have somewhere to go.
        viewModel.recipesFastItemAdapter = itemAdapter

        // The search history list shares this adapter with the view model, which fills it.
        viewModel.bindSearchView(searchInput, mealAdapter)
        viewModel.loadRecipesList()

        val recyclerView = binding.itemsRecyclerView
        recyclerView.setAdapter(itemAdapter)

        // Clickhandlers
        itemAdapter.onClickListener = RecipeOpenAction(this)
        itemAdapter.w(AddToMealPlanHook(this))

        // One adapter lists the recipes and a second lists search history under the search box.
        binding.searchLayout.searchHistoryRecyclerView.setHasFixedSize(true)
        binding.searchLayout.searchHistoryRecyclerView.setLayoutManager(
            LinearLayoutManager(j(), LinearLayoutManager.VERTICAL, false)
        )
        binding.searchLayout.searchHistoryRecyclerView.setAdapter(mealAdapter)

        recyclerView.setHasFixedSize(true)
        // Column count follows the available width divided by the recipes_grid_column_width
        // dimension.
        val recyclerLayoutManger = GridAutoFitStaggeredLayoutManager(
            j(),
            t().getDimension(R.dimen.recipes_grid_column_width).toInt()
        )
        recyclerView.setLayoutManager(recyclerLayoutManger)
        recyclerView.g(
            RecipeGridSpacingDecoration(
                t()
                    .getDimensionPixelSize(R.dimen.recipes_grid_gap_padding)
            )
        )

        // Shows the badge for filters already active when the view is created, not only after a
        // change.
        applyFilterBadge(binding.filterText, viewModel.filterGroups, ContentType.RECIPE)

        // The back button opens the filter dialog instead of leaving the screen.
        binding.backButton.setOnClickListener(FilterClickListener(viewModel))

        binding.sortButton.setOnClickListener(object : View.OnClickListener {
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

                            binding.sortButton.apply {
                                // Throws if no option is selected; a selected option with null
                                // text falls back to the sort string.
                                text = options.first { it.isSelected == true }.text ?: y(R.string.sort)
                                requestLayout()
                            }
                        }
                    })

                dialog.x0(i(), "SortDialog")
            }
        })

        // Runs pending bindings now so the first frame already shows the bound values.
        binding.g()

        return binding.f
    }

    override fun onFragmentReady() {
    }

    override fun Q() {
        super.Q()
    }

    // Opens the filter dialog and applies the chosen filters
    inner class FilterClickListener(private val viewModel: RecipesViewModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            val filterCallback =
                FilterResultCallback()
            val dialog = FilterDialog.newInstance(viewModel.filterGroups, ContentType.RECIPE, filterCallback)
            dialog.x0(i(), "FilterDialog")
        }

        inner class FilterResultCallback : FilterDialog.FilterCallback {
            /**
             * Stores the chosen groups, refreshes the badge and clears any error shown.
             */
            override fun onFiltersApplied(filterGroups: List<FilterGroup>) {
                viewModel.filterGroups = filterGroups
                applyFilterBadge(binding.filterText, viewModel.filterGroups, ContentType.RECIPE)
                viewModel.clearError()
            }
        }
    }
}
