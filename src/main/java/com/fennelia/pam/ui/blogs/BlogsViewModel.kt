/*
 * Fills a lateinit FastItemAdapter, which must be set before any load, with blogs from
 * BlogRepository and drives the refresh, search and empty flags inherited from SearchViewModel.
 * loadBlogsList clears the adapter, fetches in viewModelScope and lets ResultPresenter callbacks
 * refill it; loadData and clearError both lead back there.
 */
package com.fennelia.pam.ui.blogs

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.blogs.BlogItem
import app.blogs.BlogsHideLoadingTask
import app.common.presenter.ResultPresenter
import app.data.blog.BlogRepository
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.blog.objects.BlogsListResponse
import com.fennelia.pam.ui.common.SearchViewModel
import kotlinx.coroutines.launch

class BlogsViewModel(application: Application) : SearchViewModel(application), LifecycleObserver {
    /**
     * Blogs Fast Adapter
     */
    lateinit var blogsFastItemAdapter: FastItemAdapter<BlogItem>


    init {
        primaryColorRes.value = R.color.blog_main
    }


    fun loadBlogsList() {
        isRefreshing.value = true
        isSearching.value = false
        blogsFastItemAdapter.clear()

        viewModelScope.launch {
            val queryText = getQueryText()
            // A null text and an empty one both count as no query, e.g. "" gives hasQuery false,
            // so the filter groups are sent.
            val hasQuery = queryText?.isNotEmpty() == true
            // Filters are ignored while a search text is entered
            val filterArray = if (hasQuery) null else filterGroups

            val result = BlogRepository.getBlogsList(getQueryText(), filterArray)
            object : ResultPresenter<BlogsListResponse>(this@BlogsViewModel, result) {
                override fun onSuccess(data: BlogsListResponse?) {
                    val dataArray = data as BlogsListResponse?

                    // Cleared again here: a reload started while this one ran (a retry or the
                    // purchase refresh) has cleared before either result came in.
                    blogsFastItemAdapter.clear()
                    dataArray?.forEach {
                        blogsFastItemAdapter.add(BlogItem(it))
                    }

                    // Null data and an empty list both set the empty flag; one blog or more clears
                    // it.
                    isEmpty.value = dataArray == null || dataArray.isEmpty()

                    // BlogsHideLoadingTask hides the loading state after a 300 ms delay, posted on
                    // a Handler bound to the current thread's looper.
                    Handler().postDelayed(BlogsHideLoadingTask(this@BlogsViewModel), 300)
                }

                override fun onComplete() {
                    isEmpty.value = false
                    isSearching.value = true
                }
            }
        }
    }


    override fun loadData() = loadBlogsList()

    /**
     * Errors only stop the refresh indicator; clearError does the retry.
     */
    override fun showError2(message: String?) {
        isRefreshing.value = false
    }

    override fun clearError() {
        super.clearError()
        loadBlogsList()
    }
}
