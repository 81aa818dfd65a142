/*
 * Builds the blog list screen and hands its adapters to the view model, which loads the list and
 * search results into them. onCreate must run before onCreateView, because onCreateView casts the
 * stored view model to BlogsViewModel. onCreateView creates two FastItemAdapters, one for blog
 * items and one for search history and suggestions, and observes the view model's search state and
 * filter change count to update the app bar and the title badge. The filter button opens a
 * FilterDialog, whose callback stores the chosen filters on the view model, redraws the badge and
 * reloads the list.
 */
package app.blogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.appconfig.objects.FilterGroup
import com.fennelia.pam.ui.blogs.BlogsViewModel
import com.fennelia.pam.ui.common.SearchViewModel
import app.blogs.BlogClickHandler
import app.common.ContentType
import app.common.SearchResultItem
import app.common.ViewModelFragment
import app.databinding.BlogsBinding
import app.filter.FilterDialog
import app.filter.FilterBadgeKt.applyFilterBadge

class BlogsFragment : ViewModelFragment() {

    /**
     * Assigned in onCreateView and read later by FilterCallback, so it must not be touched before
     * the view is inflated.
     */
    lateinit var binding: BlogsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blogs, container, false)
        // Works only because onCreate stored a BlogsViewModel in the inherited viewModel field.
        val viewModel = viewModel as BlogsViewModel
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        // Ties the view model's lifecycle callbacks to the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        context?.let { context ->
            activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.blog_main)
        }

        if (context != null) {
            viewModel.searchState.observe(
                    viewLifecycleOwner,
                    Observer {
                        // The app bar stays fixed while history or suggestions are listed, and any
                        // other state lets it scroll again.
                        if (it == SearchViewModel.SearchState.SHOWING_HISTORY || it == SearchViewModel.SearchState.SHOWING_SUGGESTIONS)
                            disableAppBarScrolling(binding.toolbarLayout)
                        else
                            enableAppBarScrolling(binding.toolbarLayout)
                    }
            )
        }

        if (context != null) {
            // Only a count above zero redraws the badge, so a zero count leaves the badge drawn at
            // the end of this method.
            viewModel.filterChangeCount.observe(viewLifecycleOwner, Observer { count ->
                if (count > 0)
                    applyFilterBadge(binding.titleText, viewModel.filterGroups, ContentType.BLOG)
            })
        }

        val contentAdapter: FastItemAdapter<BlogItem> = FastItemAdapter()
        val searchHistoryAdapter: FastItemAdapter<SearchResultItem> = FastItemAdapter()

        val searchView: EditText = binding.searchInput

        // The view model gets both adapters before loadBlogsList runs, so loaded items have
        // somewhere to go.
        viewModel.blogsFastItemAdapter = contentAdapter
        viewModel.bindSearchView(searchView, searchHistoryAdapter)
        viewModel.loadBlogsList()

        binding.recyclerView.adapter = contentAdapter
        contentAdapter.onClickListener = BlogClickHandler(this)
        // The search list changes size as it switches between history and suggestions, so it is
        // not marked fixed-size, unlike the blog list.
        binding.searchMode.searchRecyclerView.setHasFixedSize(false)
        binding.searchMode.searchRecyclerView.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
        )
        binding.searchMode.searchRecyclerView.adapter = searchHistoryAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
        )
        // Draws the badge for the filters already on the view model when the view is created.
        applyFilterBadge(binding.titleText, viewModel.filterGroups, ContentType.BLOG)
        // A tap on this view opens the filter dialog for blog content.
        binding.backButton.setOnClickListener(FilterClickListener(this, viewModel))

        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BlogsViewModel::class.java)
    }

    override fun onFragmentReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the fragment and model so that its nested FilterCallback can reach both through this
     * listener.
     */
    private class FilterClickListener(
            private val fragment: BlogsFragment,
            private val model: BlogsViewModel
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val dialog = FilterDialog.newInstance(
                    model.filterGroups, ContentType.BLOG, FilterCallback(this)
            )
            dialog.show(fragment.parentFragmentManager, "FilterDialog")
        }

        private class FilterCallback(private val listener: FilterClickListener) : FilterDialog.FilterCallback {

            /**
             * The filters may be null and are stored as given. The badge is then redrawn from the
             * stored value, and the list is reloaded so it uses the new filters.
             */
            override fun onFiltersApplied(filters: List<FilterGroup>?) {
                listener.model.filterGroups = filters
                applyFilterBadge(
                                listener.fragment.binding.titleText, listener.model.filterGroups, ContentType.BLOG
                        )
                listener.model.loadBlogsList()
            }
        }

    }
}
