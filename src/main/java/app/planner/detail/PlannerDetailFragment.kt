/*
 * Shows one planner's detail screen, driven by a PlannerDetailViewModel. onCreate reads the
 * content id and type from the arguments. onCreateView then inflates the binding, attaches
 * observers to the view model's plan and refresh counter, and applies images and colors for the
 * content type. Only after that does it ask the view model to load the planner, so results reach
 * observers that are already in place. Each plan emission refills the header, the attribute list
 * and the slot list, and a positive refresh counter opens a confirmation dialog. contentType is
 * public because code elsewhere in the package, such as replaceUserPlan, reads it from the
 * fragment.
 */
package app.planner.detail

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlannerDetailBaseBinding
import app.common.ContentType
import app.common.ViewModelFragment
import app.myplan.planner.PlannerGroupItem
import app.glide.PlaceholderImageLoader
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel

class PlannerDetailFragment : ViewModelFragment() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: PlannerDetailBaseBinding
    /**
     * Defaults to BLOG, which gets no type-specific images or colors further down.
     */
    var contentType: ContentType = ContentType.BLOG
    var contentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore fragment arguments
        contentId = arguments?.getString("content_id")
        // A missing argument, or a slug that matches no ContentType, falls back to BLOG instead of
        // failing.
        contentType = arguments?.getString("content_type")
                ?.let { value -> ContentType.values().find { it.slug == value } }
                ?: ContentType.BLOG

        // The view model is scoped to this fragment, so onCreateView can rely on it already being
        // set.
        viewModel = ViewModelProvider(this).get(PlannerDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_planner_detail, container, false)

        // The cast holds because onCreate stored a PlannerDetailViewModel, and onCreate runs
        // before onCreateView.
        val detailVM = viewModel as PlannerDetailViewModel

        binding.setViewModel(detailVM)
        binding.lifecycleOwner = this
        // The view model observes the view's lifecycle rather than the fragment's, so it follows
        // each recreated view.
        viewLifecycleOwner.lifecycle.addObserver(detailVM)

        detailVM.plan.observe(viewLifecycleOwner) { plan ->
            if (plan != null) {
                context?.let { context ->
                    val accentColor =
                        try {
                            // A missing accentColor falls back to text_secondary. So does a string
                            // that Color.parseColor rejects, since that throws and lands in the
                            // catch.
                            plan.content?.accentColor?.let { Color.parseColor(it) }
                                ?: getColor(context, R.color.text_secondary)
                        } catch (e: Exception) {
                            getColor(context, R.color.text_secondary)
                        }
                    binding.contentLayout.headerSectionTitle.text = plan.content?.headline
                    binding.contentLayout.headerSectionSubtitle.text = plan.content?.subhead
                    binding.contentLayout.headerSectionBackgroundView.backgroundTintList =
                        ColorStateList.valueOf(accentColor)
                    binding.contentLayout.headerSectionTitle.setBackgroundColor(accentColor)
                    binding.contentLayout.headerSectionSubtitle.setTextColor(accentColor)
                    PlaceholderImageLoader(
                        binding.contentLayout.headerSectionPamImage,
                        plan.content?.moodImages?.firstOrNull(),
                        contentType,
                        null
                    ).loadInto()
                    // Posted on the main looper to run 300 ms after the header is filled, with the
                    // accent color, this fragment and the plan.
                    Handler(Looper.getMainLooper()).postDelayed(
                        PlannerDetailColorRunnable(accentColor, this, plan),
                        300
                    )
                    // New adapters are built on every emission, so a second plan replaces both
                    // lists instead of appending to them.
                    val historyItems = FastItemAdapter<PlannerAttributeItem>()
                    binding.contentLayout.attributesRecyclerView.adapter = historyItems
                    plan.attributes?.forEach {
                        historyItems.add(PlannerAttributeItem(context, it))
                    }
                    binding.contentLayout.description.text = plan.content?.body
                    val groupItems = FastItemAdapter<PlannerGroupItem>()
                    binding.contentLayout.planRecyclerView.adapter = groupItems
                    // A slot is shown only when at least one entry has a non-null dataModel. Null
                    // entries make the any call yield null, which fails the == true check.
                    plan.slots?.forEach { slot ->
                        if (slot.entries?.any { it.dataModel != null } == true) {
                            groupItems.add(
                                PlannerGroupItem(
                                    this,
                                    slot,
                                    contentType,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
        // A null counter counts as zero, so only a positive value opens the dialog. The message is
        // the workout one for WORKOUT and the meal one for any other type.
        detailVM.refreshCounter.observe(viewLifecycleOwner) { refresh ->
            if ((refresh ?: 0) > 0) {
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setTitle(R.string.set_plan)
                dialogBuilder.setMessage(
                    if (contentType == ContentType.WORKOUT) R.string.your_current_workout_plan_will_be_replaced
                    else R.string.your_current_meal_plan_will_be_replaced
                )
                dialogBuilder.setPositiveButton(android.R.string.ok, PlannerDetailConfirmListener(this))
                dialogBuilder.setNegativeButton(android.R.string.cancel, PlannerDetailDismissListener.INSTANCE)
                val dialog = dialogBuilder.create()
                dialog?.show()
                // Button colors are set after show() because AlertDialog creates its buttons when
                // shown. Types that set no primaryColorRes, such as BLOG, keep the default button
                // colors.
                PamApplication.getAppContext()?.let { context ->
                    detailVM.primaryColorRes.value?.let { color ->
                        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                            ?.setTextColor(getColor(context, color))
                        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                            ?.setTextColor(getColor(context, color))
                    }
                }
            }
        }

        // Only WORKOUT and RECIPE change the back image, the add button and the accent colors;
        // other types keep the layout's defaults.
        context?.let { context ->
            when (contentType) {
                ContentType.WORKOUT -> {
                    binding.image.setImageResource(R.drawable.back_workouts)
                    binding.contentLayout.addButton.setImageResource(R.drawable.add_workout)
                    binding.contentLayout.contentBackground.setBackgroundColor(getColor(context, R.color.workout_main))
                    binding.contentLayout.attributesSeparator.imageTintList =
                        ColorStateList.valueOf(getColor(context, R.color.workout_main))
                }
                ContentType.RECIPE -> {
                    binding.image.setImageResource(R.drawable.back_recipes)
                    binding.contentLayout.addButton.setImageResource(R.drawable.add_recipe)
                    binding.contentLayout.contentBackground.setBackgroundColor(getColor(context, R.color.recipe_main))
                    binding.contentLayout.attributesSeparator.imageTintList =
                        ColorStateList.valueOf(getColor(context, R.color.recipe_main))
                }
                else -> {}
            }
        }
        // The dialog buttons read primaryColorRes. These values are set before loadPlanner is
        // called, so they are present when data arrives.
        when (contentType) {
            ContentType.WORKOUT -> {
                detailVM.primaryColorRes.value = R.color.workout_main
                detailVM.secondaryColorRes.value = R.color.workout_secondary
                detailVM.tertiaryColorRes.value = R.color.workout_light
            }
            ContentType.RECIPE -> {
                detailVM.primaryColorRes.value = R.color.recipe_main
                detailVM.secondaryColorRes.value = R.color.recipe_secondary
                detailVM.tertiaryColorRes.value = R.color.recipe_light
            }
            else -> {}
        }

        detailVM.plannerId = contentId
        // A null contentId is passed to the loader as an empty string, while plannerId keeps the
        // null.
        detailVM.loadPlanner(contentId ?: "")

        binding.contentLayout.topBar.visibility = View.INVISIBLE
        // The top bar appears once the scroll passes the header's height. For example, with a 400
        // px header, scrollY 401 shows it and scrollY 400 hides it.
        binding.contentLayout.scrollview.viewTreeObserver.addOnScrollChangedListener {
            (binding.contentLayout.scrollview.scrollY > binding.contentLayout.headerSection.height)
                .let { headerHidden ->
                    binding.contentLayout.topBar.visibility =
                        if (headerHidden) View.VISIBLE else View.INVISIBLE
                }
        }

        binding.contentLayout.attributesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is off for both lists so that the outer scroll view does all the
        // scrolling.
        binding.contentLayout.attributesRecyclerView.isNestedScrollingEnabled = false

        binding.contentLayout.planRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contentLayout.planRecyclerView.isNestedScrollingEnabled = false

        binding.premiumLayout.subscribeButton.setOnClickListener {
            context?.let { context ->
                val url = "https://play.google.com/store/account/subscriptions"
                val errorRes =
                    if (url.isBlank()) {
                        R.string.error_invalid_url
                    } else {
                        // Open the link in a browser, adding a scheme when it has none
                        val fullUrl =
                            if (!url.startsWith("https://") && !url.startsWith("http://")) "https://$url" else url
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(fullUrl)
                        try {
                            context.startActivity(intent)
                            // A successful launch returns from the let block early, skipping the
                            // toast; only a failed launch reaches it.
                            return@let
                        } catch (e: ActivityNotFoundException) {
                            R.string.error_no_web_browser
                        }
                    }
                Toast.makeText(context, context.getString(errorRes), Toast.LENGTH_SHORT).show()
            }
        }

        // Pending binding expressions run now, so the returned view already shows the view model's
        // current values.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onFragmentReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
