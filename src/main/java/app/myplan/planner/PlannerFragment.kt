/*
 * Shows a planner screen for one content type, taken from the "content_type" argument, with a
 * vertical list of plan slots and a horizontal row of plan teasers, both fed by adapters the
 * PlannerViewModel owns. onCreate resolves the type and gets the view model, and onCreateView then
 * binds the layout, applies type colours, and gives the view model this fragment and the type. It
 * then loads the local plan and fetches the remote plans list, keeping only plans whose
 * contentType matches the type's slug. A positive deleteRequests value opens a confirmation
 * dialog.
 */
package app.myplan.planner

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ContentType
import app.common.ViewModelFragment
import app.common.presenter.ResultPresenter
import app.databinding.PlannerBindingBase
import app.planner.remote.AppDispatchers
import app.planner.remote.RemotePlansListFetcher
import app.ui.extensions.setupRecyclerView
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.planner.objects.PlansListResponse
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.http.safecall.safeApiCall

class PlannerFragment : ViewModelFragment() {

    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlannerBindingBase
    private var contentType: ContentType = ContentType.BLOG

    override fun onFragmentReady() {
        // intentionally blank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Takes the first enum entry whose slug equals the argument; a missing argument or an
        // unmatched slug falls back to BLOG.
        contentType = ContentType.values().find { 
            it.slug == arguments?.getString("content_type") 
        } ?: ContentType.BLOG

        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(PlannerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_planner, container, false)
        // The cast holds because onCreate always stores a PlannerViewModel; this local shadows the
        // inherited property for the rest of the method.
        val viewModel = viewModel as PlannerViewModel
        binding.viewModel = viewModel

        // The binding needs a lifecycle owner so LiveData-backed expressions update the views.
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.plannerRecyclerview.setHasFixedSize(false)
        // Nested scrolling is off for the slot list.
        binding.plannerRecyclerview.isNestedScrollingEnabled = false
        binding.plannerRecyclerview.setupRecyclerView()
        binding.plannerRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.planTeasersRecyclerview.setHasFixedSize(true)
        binding.planTeasersRecyclerview.setupRecyclerView()
        binding.planTeasersRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // BLOG sets no colours, so the view model keeps whatever colour values it already holds.
        when(contentType) {
            ContentType.BLOG -> {
            }
            ContentType.RECIPE -> {
                viewModel.primaryColorRes.value = R.color.recipe_main
                viewModel.secondaryColorRes.value = R.color.recipe_secondary
                viewModel.tertiaryColorRes.value = R.color.recipe_light
            }
            ContentType.WORKOUT -> {
                viewModel.primaryColorRes.value = R.color.workout_main
                viewModel.secondaryColorRes.value = R.color.workout_secondary
                viewModel.tertiaryColorRes.value = R.color.workout_light
            }
        }

        // The success handler below reads the context through this reference; if the fragment is
        // detached then, no teaser items are added.
        viewModel.fragment = this

        binding.plannerRecyclerview.adapter = viewModel.slotItems
        binding.planTeasersRecyclerview.adapter = viewModel.teaserItems

        // Set before loading and fetching, because the success handler filters plans by
        // viewModel.contentType.slug.
        viewModel.contentType = contentType
        // The launched block ignores loadPlan's return value and starts once loadPlan returns.
        viewModel.loadPlan().also {
            viewModel.viewModelScope.launch {
                // The network call runs on AppDispatchers.dispatcher, and its result comes back
                // into the viewModelScope coroutine.
                val result = withContext(AppDispatchers.dispatcher) {
                    safeApiCall(RemotePlansListFetcher())
                }
                object : ResultPresenter<PlansListResponse?>(viewModel, result) {
                    override fun onSuccess(obj: PlansListResponse?) {
                        // True if at least one plan matches the slug, false if none do, and null
                        // when the response itself is null.
                        viewModel.hasPlan.value = obj?.any { it.contentType == viewModel.contentType.slug }
                        viewModel.fragment.context?.let { context ->
                            obj?.forEach { plan ->
                                if (plan.contentType == viewModel.contentType.slug) {
                                    // Matching plans are appended in response order without
                                    // clearing earlier teaser items.
                                    viewModel.teaserItems.add(PlanTeaserItem(context, plan, viewModel.contentType))
                                }
                            }
                        }
                        viewModel.refreshPlanTeasers()
                    }
                }
            }
        }

        viewModel.deleteRequests.observe(viewLifecycleOwner, Observer {
            // A null count counts as zero, so only a positive value opens the dialog.
            val deleteRequests = it ?: 0
            if (deleteRequests > 0) {
                val alertDialogBuilder = AlertDialog.Builder(context)
                val dismissClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                val deleteAllClickListener = PlannerConfirmListener(this)
                alertDialogBuilder.setTitle(R.string.remove_all)
                alertDialogBuilder.setMessage(R.string.are_you_sure_you_want_to_delete_and_reset_your_current_plan)
                alertDialogBuilder.setPositiveButton(android.R.string.ok, deleteAllClickListener)
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, dismissClickListener)
                val dialog = alertDialogBuilder.create()
                // AlertDialog creates its buttons on show, so getButton returns them only after
                // this call; the colouring therefore has to come afterwards.
                dialog?.show()
                PamApplication.getAppContext()?.let { context ->
                    viewModel.primaryColorRes.value?.let {
                        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, it))
                        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, it))
                    }
                }
            }
        })

        // Applies pending binding values at once, so the returned view already shows the view
        // model state.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
