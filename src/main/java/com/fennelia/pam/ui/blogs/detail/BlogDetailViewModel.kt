/*
 * Loads one blog by id into the blog LiveData and drives the shared refresh and search flags from
 * BaseViewModel. loadBlogDetail stores the id, fetches it through BlogDetailFetch on the data
 * source's dispatcher inside safeApiCall, and lets a ResultPresenter publish the blog and its
 * entitlement; clearError reloads the stored id.
 */
package com.fennelia.pam.ui.blogs.detail

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.blogs.detail.BlogDetailHideLoadingTask
import app.billing.listener.IapManager
import app.common.BaseViewModel
import app.common.presenter.ResultPresenter
import app.data.blog.remote.BlogDetailFetch
import app.data.blog.remote.BlogRemoteDataSource
import com.fennelia.pam.R
import com.fennelia.pam.data.blog.objects.Blog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.http.safecall.safeApiCall

class BlogDetailViewModel(application: Application) : BaseViewModel(application), LifecycleObserver {
    val blog = MutableLiveData<Blog?>()
    /**
     * Set only by loadBlogDetail, so a clearError call before any load reads it uninitialised and
     * throws.
     */
    lateinit var blogId : String

    init {
        blog.value = null
        primaryColorRes.value = R.color.blog_main
    }


    override fun showError2(message: String?) {
        isRefreshing.value = false
    }


    fun loadBlogDetail(blogId: String) {
        this.blogId = blogId
        isRefreshing.value = true
        isSearching.value = false

        viewModelScope.launch {

            // The fetch runs on BlogRemoteDataSource.dispatcher, and the coroutine resumes in
            // viewModelScope before the presenter writes any LiveData.
            val result = withContext(BlogRemoteDataSource.dispatcher) {
                safeApiCall { BlogDetailFetch.fetch(blogId) }
            }

            object : ResultPresenter<Blog>(this@BlogDetailViewModel, result) {
                override fun onSuccess(data: Blog?) {
                    val blogResult = data
                    blog.value = blogResult
                     // hasConnection holds the entitlement for the blog's virtual goods
                     // identifiers; a blog without meta passes null.
                     hasConnection.value = IapManager.isEntitled(blogResult?.meta?.virtualGoodsIdentifiers)

                    Handler().postDelayed(BlogDetailHideLoadingTask(this@BlogDetailViewModel), 300)
                }

                override fun onComplete() {
                    isSearching.value = true
                }
            }

        }
    }

    override fun clearError() {
        super.clearError()
        loadBlogDetail(blogId)
    }
}
