/*
 * Base fragment that links a view model to UI feedback. Once the activity is created, it shows the
 * view model's error messages as toasts and copies IapManager's purchase state into the view
 * model's app state. It also clears the error when IapManager's refresh count turns positive.
 * Subclasses must assign viewModel first and get an onFragmentReady hook on every start.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.billing.listener.IapManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

@Suppress("MemberVisibilityCanBePrivate")
abstract class ViewModelFragment: Fragment() {

    /**
     * Must be set by the subclass, normally in onCreate; reading it before that throws because it
     * is lateinit.
     */
    lateinit var viewModel: BaseViewModel

    open fun onFragmentReady() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        context?.let { viewModel.errorMessage.observe(viewLifecycleOwner, ToastObserver(it, this)) }
        context?.let { IapManager.hasActivePurchases.observe(viewLifecycleOwner, Observer { viewModel.appState.value = it }) }
        context?.let { IapManager.refreshCount.observe(viewLifecycleOwner, Observer { if (it > 0) viewModel.clearError() }) }
    }

    override fun onStart() {
        super.onStart()
        onFragmentReady()
    }

    fun disableAppBarScrolling(collapsingToolbarLayout: CollapsingToolbarLayout) {
        // The cast throws unless the layout is a direct child of an AppBarLayout.
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Zero clears every scroll flag, so the toolbar stays fixed.
        params.scrollFlags = 0
        collapsingToolbarLayout.layoutParams = params
    }

    fun enableAppBarScrolling(collapsingToolbarLayout: CollapsingToolbarLayout) {
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
        collapsingToolbarLayout.layoutParams = params
    }

    private class ToastObserver(private val context: Context, private val fragment: ViewModelFragment) : Observer<String?> {
        override fun onChanged(message: String?) {
            // A null value shows no toast.
            message?.let { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

}
