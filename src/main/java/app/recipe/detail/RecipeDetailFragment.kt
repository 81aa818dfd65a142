/*
 * Shows the detail screen for one recipe. onCreate reads the content id from the arguments and
 * creates a RecipeDetailViewModel. onCreateView inflates the data-bound layout, observes the view
 * model's recipe data and then asks it to load that id. Each recipe the view model emits fills the
 * header and rebuilds separate FastAdapter lists for the gallery, tags, dietary icons, a
 * three-page info pager, steps, a tip card and a related group. List layout managers, spacing and
 * click listeners are set once per view, apart from the data. ClickHandler serves two buttons: one
 * opens the focus activity and one opens the store's subscription page.
 */
package app.recipe.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel
import com.fennelia.pam.ui.recipes.detail.focus.RecipeDetailFocusActivity
import app.databinding.FragmentRecipeDetailBinding
import app.glide.PlaceholderImageLoader
import app.ui.legal.RecipeGridSpacingDecoration
import app.common.ViewModelFragment
import app.common.ContentType
import app.common.ImageItem
import app.common.IconItem
import app.common.TagItem
import app.ui.home.CardItem
import app.ui.home.HomeGroupItem
import app.recipe.nutrition.NutritionItem
import app.mealplanner.AddToPlanDialog

class RecipeDetailFragment : ViewModelFragment() {

    /**
     * Assigned in onCreateView; any access before the view is created throws, because it is
     * lateinit.
     */
    private lateinit var binding: FragmentRecipeDetailBinding

    /**
     * Set in onCreate, before onCreateView reads it for loading and ClickHandler reads it for the
     * focus activity.
     */
    lateinit var contentId: String

    /**
     * Portion count of the recipe most recently received; stays at NO_INDEX (0) until the first
     * recipe arrives.
     */
    @JvmField
    var portionCount: Int = NO_INDEX

    /**
     * Portion count of the first recipe received; ClickHandler passes it to the focus activity.
     */
    @JvmField
    var originalPortions: Int = NO_INDEX

    // Override Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves contentId as an empty string rather than failing here; that
        // value is still passed to loadRecipeDetail.
        contentId = arguments?.getString("content_id") ?: ""
        viewModel =
            ViewModelProvider(this).get(RecipeDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
 container: ViewGroup?,
 savedInstanceState: Bundle?
    ): View {
 binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recipe_detail,
            container,
            false
        )
        // Shadows the inherited field with a typed reference; the cast relies on onCreate having
        // stored a RecipeDetailViewModel.
        val viewModel = viewModel as RecipeDetailViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Ties the view model to the view lifecycle rather than the fragment lifecycle, so it
        // follows view destruction and recreation.
        viewLifecycleOwner
            .lifecycle
            .addObserver(viewModel)

 // Runs on every emission, and each run creates new adapters, so a re-emitted recipe replaces the
 // lists rather than appending to them; a null recipe or a detached context skips the whole
 // update.
 viewModel.recipeData.observe(viewLifecycleOwner, Observer {
            it?.let { recipe ->
                context?.also { ctx ->
 val type = ContentType.RECIPE

                    // Title, Author and Description
                    binding.contentLayout.titleView.text = recipe.content?.headline
                    // The author name may be null here, and it is still formatted into the by_name
                    // string.
                    binding.contentLayout.authorName.text =
                        getString(R.string.by_name, recipe.author?.name)
                    binding.contentLayout.authorTitle.text = recipe.author?.title
                    PlaceholderImageLoader(
                        binding.contentLayout.authorImage,
                        recipe.author?.portrait,
                        type,
                        null
                    ).loadInto()
                    binding.contentLayout.descriptionText.setOptionText(recipe.content?.body)

                    // Portions
 val portions = recipe.portions ?: 1
                    // A null portion count is treated as 1.
                    portionCount = portions
                    // NO_INDEX is 0, so this holds only until the first recipe sets a positive
                    // value; if the first recipe has 4 portions and a later one has 2,
                    // portionCount becomes 2 and originalPortions stays 4.
                    if (originalPortions <= 0) {
                        originalPortions = portions
                    }

                    // Gallery
 val galleryAdapter = FastItemAdapter<IItem<*>>()
                    binding.contentLayout.galleryViewpager.adapter = galleryAdapter
                    TabLayoutMediator(
                        binding.contentLayout.galleryTabLayout,
                        binding.contentLayout.galleryViewpager,
                        TabTitleProvider()
                    ).attach()
                    recipe.content?.moodImages?.forEach { item ->
                        galleryAdapter.add(
                            ImageItem(
                                ctx,
                                item,
                                ContentType.RECIPE))
                    }
                    // The tab dots appear only for two or more images; INVISIBLE keeps their space
                    // in the layout, unlike GONE.
                    binding.contentLayout.galleryTabLayout.visibility =
                        if ((recipe.content?.moodImages?.size ?: 0) > 1) View.VISIBLE else View.INVISIBLE

                    // Tags
 val tagAdapter = FastItemAdapter<IItem<*>>()

                    val time = recipe.cookingTime
                    if ((time?.minMinutes != null) || (time?.maxMinutes != null)) {
 // The label is built from whichever bounds exist: min 20 and max 30 give "20-30", only max 30
 // gives "30", only min 20 gives "20".
 val timeValue = when {
 time?.minMinutes == null -> time?.maxMinutes.toString()
 time?.maxMinutes != null -> "${time?.minMinutes}-${time?.maxMinutes}"
                            else -> time?.minMinutes.toString()
                        }
                        // The escaped pattern is the literal text ${time} in the string resource,
                        // not a Kotlin template, and it is replaced with the range built above.
                        val content =
                            getString(R.string.minutes).replace("\${time}", timeValue)
                        tagAdapter.add(
                            TagItem(
                                ctx,
                                content,
                                ContentType.RECIPE))
                    }
                    if (recipe.isEasy == true) {
 val content = getString(R.string.easy)
                        tagAdapter.add(
                            TagItem(
                                ctx,
                                content,
                                ContentType.RECIPE))
                    }
                    binding.contentLayout.tagsRecyclerView.adapter = tagAdapter

                    // Dietary icons
 val iconAdapter = FastItemAdapter<IItem<*>>()
                    binding.contentLayout.dietaryIconsRecyclerView.adapter = iconAdapter
                    recipe.dietary?.forEach {
 // Only the four listed identifiers map to icons; any other identifier falls to the empty drawable
 // and is filtered out below.
 val resId = when (it.identifier) {
                            "vegetarian" -> R.drawable.dietary_vegetarian
                            "lactoseFree" -> R.drawable.dietary_lactose
                            "vegan" -> R.drawable.dietary_vegan
                            "glutenFree" -> R.drawable.dietary_gluten
                            else -> R.drawable.empty
                        }
                        if (resId != R.drawable.empty) {
                            iconAdapter.add(
                                IconItem(
                                    ctx,
                                    resId
                                ))
                        }
                    }

                    // Ingredients, details and dietary pages
 val focusAdapter = FastItemAdapter<IItem<*>>()
                    // Pages are added in SectionType order, so the pager positions are 0
                    // ingredients, 1 details and 2 dietary.
                    focusAdapter.add(NutritionItem(ctx, this, SectionType.INGREDIENTS, recipe))
                    focusAdapter.add(NutritionItem(ctx, this, SectionType.DETAILS, recipe))
                    focusAdapter.add(NutritionItem(ctx, this, SectionType.DIETARY, recipe))
                    binding.contentLayout.nutritionViewpager.adapter = focusAdapter
                    TabLayoutMediator(
                        binding.contentLayout.focusTabs,
                        binding.contentLayout.nutritionViewpager,
                        NutritionTabConfig(this, recipe)
                    ).attach()
                    // The limit is above the three pages, so ViewPager2 keeps all of them alive
                    // instead of recreating them on swipe.
                    binding.contentLayout.nutritionViewpager.offscreenPageLimit = 5

                    // Steps
 val stepsAdapter = FastItemAdapter<IItem<*>>()
                    binding.contentLayout.stepsRecyclerView.adapter = stepsAdapter
                    // A step without an index is numbered 1 and a missing body is shown as empty
                    // text; every item also receives the total step count.
                    recipe.steps?.forEach {
                        stepsAdapter.add(
                            StepItem(
                                ctx,
                                it.index ?: 1,
                                it.body ?: "",
                                recipe.steps?.size ?: 1
                            ))
                    }

                    // Tips
 val relatedAdapter = FastItemAdapter<IItem<*>>()
                    binding.contentLayout.tipRecyclerview.adapter = relatedAdapter
 // Picks the first group that contains any tip-teaser card, then the first such card within it, so
 // at most one tip is shown.
 val relatedGroup =
                        recipe.more?.find { it.cards?.any { ca -> ca.appearance == "tip-teaser" } == true}
 val relatedCard =
                        relatedGroup?.cards?.find { it.appearance == "tip-teaser" }
                    if (relatedCard != null) {
                        relatedAdapter.add(
                            CardItem(
                                ctx,
                                this,
                                relatedCard))
                    }

                    // Recipes
 val recipesAdapter = FastItemAdapter<IItem<*>>()
                    binding.contentLayout.recipesListRecyclerview.adapter = recipesAdapter
 // The first group holding a carousel-teaser card is passed whole to HomeGroupItem, so any other
 // cards in that group go with it.
 val group = recipe.more?.find { it.cards?.any { ca -> ca.appearance == "carousel-teaser" } == true}
                    if (group != null) {
                        recipesAdapter.add(
                            HomeGroupItem(
                                ctx,
                                this,
                                group))
                    }
                }
            }
        })

        // Animations
        viewModel.favoriteAnimation = binding.contentLayout.favoriteAnimation

        // Load Data
        viewModel.loadRecipeDetail(contentId)

        // Top bar - Scroll
        binding.contentLayout.topBar.visibility = View.INVISIBLE
        // Both bars start hidden and are shown only by the scroll listener below.
        binding.contentLayout.topBarLike.visibility = View.INVISIBLE
        binding.contentLayout.scrollview.viewTreeObserver.addOnScrollChangedListener {
 val scrollY = binding.contentLayout.scrollview.scrollY
            // The gallery height is read on each scroll event because it is known only after
            // layout; with a 600px gallery, the bars appear once scrollY exceeds 600.
            val threshold = binding.contentLayout.galleryViewpager.height
            binding.contentLayout.topBar.visibility =
                if (scrollY > threshold) View.VISIBLE else View.INVISIBLE
            binding.contentLayout.topBarLike.visibility =
                if (scrollY > threshold) View.VISIBLE else View.INVISIBLE
        }

        // Lists
        binding.contentLayout.startButton.setOnClickListener(ClickHandler(0, this))
        binding.contentLayout.tagsRecyclerView.setHasFixedSize(true)
        // Flexbox lays the tags out in left-aligned rows that wrap, instead of a single line.
        binding.contentLayout.tagsRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
 val spacingTags = resources.getDimensionPixelSize(R.dimen.spacing_tag)
        binding.contentLayout.tagsRecyclerView.addItemDecoration(RecipeGridSpacingDecoration(spacingTags))
        // Disabling nested scrolling lets the outer scroll view drive the scrolling for these
        // lists.
        binding.contentLayout.tagsRecyclerView.isNestedScrollingEnabled = false
        binding.contentLayout.dietaryIconsRecyclerView.setHasFixedSize(true)
        binding.contentLayout.dietaryIconsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
 val spacingIcons = resources.getDimensionPixelSize(R.dimen.spacing_icon)
        binding.contentLayout.dietaryIconsRecyclerView.addItemDecoration(RecipeGridSpacingDecoration(spacingIcons))
        binding.contentLayout.stepsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contentLayout.stepsRecyclerView.isNestedScrollingEnabled = false
        binding.contentLayout.tipRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contentLayout.recipesListRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Add to Meal Plan
        binding.contentLayout.divider.setOnClickListener {
 // Passes whatever recipe is currently loaded, which is null if the dialog is opened before the
 // first emission.
 val dialog = AddToPlanDialog.newInstance(viewModel.recipeData.value, null)
            dialog.show(childFragmentManager, "AddToMealPlanDialog")
        }

        // Manage subscription
        binding.layoutPremiumContent.subscribeButton.setOnClickListener(ClickHandler(1, this))

        // Applies pending binding values at once, so the view model bindings are in place before
        // the view is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Required by ViewModelFragment; this screen needs no work at that point.
     */
    override fun onFragmentReady() {
        // do nothing
    }

    // Enums

    enum class SectionType {

        /**
         * Each value selects which page a NutritionItem renders; NutritionTabConfig receives the
         * fragment and the recipe to label the tabs.
         */
        INGREDIENTS,

        DETAILS,

        DIETARY
    }

    // Inner Classes

    private class ClickHandler(private val index: Int, private val fragment: RecipeDetailFragment) :
        View.OnClickListener {

        /**
         * The constructor index picks the action: 0 for the start button and 1 for the subscribe
         * button; any other value does nothing.
         */
        override fun onClick(v: View) {
            when (index) {
                0 -> {
 val context = v.context
 val contentId = fragment.contentId
 // The focus screen receives the first-seen portion count rather than portionCount.
 val portions = fragment.originalPortions
                    val intent = Intent(context, RecipeDetailFocusActivity::class.java).apply {
                        putExtra("content_id", contentId)
                        putExtra(
                            "recipe_detail_focus_current_portions",
                            portions
                        )
                    }
                    context.startActivity(intent)
                }
                // Does nothing when the fragment is no longer attached to a context.
                1 -> fragment.context?.let {
 val url = "https://play.google.com/store/account/subscriptions"
                    if (url.isBlank()) {
                        Toast.makeText(
                            it,
                            it.getString(R.string.error_invalid_url),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

 val secureUrl =
                        if (url.startsWith("https://") || url.startsWith("http://")) {
 url
                        } else {
                            "https://$url"
                        }

 // ACTION_VIEW with an http(s) URI lets the system choose an app that can show the page.
 val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(secureUrl)

                    // With no app able to handle the intent, startActivity throws
                    // ActivityNotFoundException, which is turned into a short toast instead of a
                    // crash.
                    try {
                        it.startActivity(intent)
                    } catch (ignore: ActivityNotFoundException) {
                        Toast.makeText(
                            it,
                            it.getString(R.string.error_no_web_browser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * NO_INDEX is 0 and marks a portion count that has not been set yet; the check in the observer
     * treats any value at or below it as unset.
     */
    companion object {

        // Constants
        const val NO_INDEX = 0
    }
}
