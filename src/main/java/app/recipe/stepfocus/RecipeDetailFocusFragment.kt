/*
 * Shows a recipe's steps as swipeable pages in a ViewPager2, with a closing page after the last
 * step. onCreate reads the content id and portion count from the arguments and creates the focus
 * view model. onCreateView binds the layout and observes the recipe LiveData. It then loads the
 * recipe in a coroutine and publishes it to that LiveData, which fills the pager. A page-change
 * callback keeps the step counter in the view model in sync, and taps on the two images move one
 * page back or forward.
 */
package app.recipe.stepfocus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.common.ViewModelFragment
import app.common.presenter.ResultPresenter
import app.databinding.RecipeDetailFocusBinding
import app.recipe.repository.RecipeRepository
import app.common.UtilityFunctions
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.Recipe
import com.fennelia.pam.data.recipe.objects.Step
import com.fennelia.pam.ui.recipes.detail.focus.RecipeDetailFocusViewModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlinx.coroutines.launch

/**
 * This class loads the User interface.
 */
class RecipeDetailFocusFragment : ViewModelFragment() {

    /**
     * A default of 1 applies only when there are no arguments at all; a bundle without the key
     * gives 0 from getInt.
     */
    private var currentPortions = 1

    private lateinit var contentId: String

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Falls back to an empty id when the argument is missing, and that id is still passed to
        // getRecipe.
        contentId = arguments?.getString("content_id") ?: ""

        currentPortions = arguments
            ?.getInt("recipe_detail_focus_current_portions") ?: 1

        viewModel = ViewModelProvider(this).get(RecipeDetailFocusViewModel::class.java)
    }

    private lateinit var binding: RecipeDetailFocusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recipe_detail_focus,
            container,
            false
        )

        // The inherited viewModel field was set in onCreate, so this cast relies on onCreate
        // having run first.
        val focusViewModel = viewModel as RecipeDetailFocusViewModel

        binding.viewModel = focusViewModel
        binding.lifecycleOwner = this
        // Registers the view model as an observer of the view's lifecycle, not the fragment's, so
        // it follows view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(focusViewModel)

        // Each non-null recipe builds a new adapter and replaces the pager's adapter, giving one
        // page per step plus the closing page: 4 steps make 5 pages, and null steps leave only the
        // closing page.
        focusViewModel.recipe
            .observe(viewLifecycleOwner, Observer { recipe ->
                recipe?.let {

                    context?.let { unwrappedContext ->
                        val recipeFocusAdapter = FastItemAdapter<StepFocusItem>()

                        binding.fragmentRecipeDetailFocusViewpager.adapter = recipeFocusAdapter

                        it.steps?.forEach { step ->
                            recipeFocusAdapter.add(
                                StepFocusItem(
                                    unwrappedContext,
                                    step,
                                    currentPortions,
                                    it.portions ?: 1,
                                    false
                                )
                            )
                        }

                        // Closing page after the last step
                        recipeFocusAdapter.add(
                            StepFocusItem(
                                unwrappedContext,
                                Step(null, null, null),
                                currentPortions,
                                it.portions ?: 1,
                                true
                            )
                        )
                    }
                }
            })

        val recipeId = contentId

        focusViewModel.isRefreshing.value = true

        focusViewModel.viewModelScope.launch {

            UtilityFunctions.getMeasurementSystem(focusViewModel.getApplication())

            val result = RecipeRepository.instance.getRecipe(recipeId)

            object : ResultPresenter<Recipe?>(focusViewModel, result) {
                override fun onSuccess(data: Recipe?) {
                    // This view-model value is steps plus one, so 4 steps give 5; a null recipe or
                    // null steps gives 2.
                    focusViewModel.currentPortions.value = (data?.steps?.size ?: 1) + 1
                    // For 4 steps the label reads "/4"; with no recipe or no steps it reads "/1".
                    focusViewModel.portionsLabel.value =
                        "/" + (if (data != null) data.steps?.size ?: 1 else 1).toString()

                    // Resets the counter to the first page: index 0, shown as "1".
                    focusViewModel.selectedPortions.value = 0
                    focusViewModel.portionsText.value = "1"

                    // Publishing the recipe triggers the observer above, which builds the pages.
                    focusViewModel.recipe.value = data

                    focusViewModel.isRefreshing.value = false
                }
            }
        }

        binding.fragmentRecipeDetailFocusViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val pageViewModel = binding.viewModel as RecipeDetailFocusViewModel
                // The position is zero-based and the text is one-based, so position 2 shows "3".
                pageViewModel.selectedPortions.value = position
                pageViewModel.portionsText.value = (position + 1).toString()
            }
        })

        // Tapping the background goes back one page; ViewPager2 clamps the index, so this does
        // nothing on the first page.
        binding.backgroundImage.setOnClickListener {
            binding.fragmentRecipeDetailFocusViewpager
                .setCurrentItem(binding.fragmentRecipeDetailFocusViewpager.currentItem - 1, true)
        }

        // Tapping the cover goes forward one page, clamped on the closing page.
        binding.coverImage.setOnClickListener {
            binding.fragmentRecipeDetailFocusViewpager
                .setCurrentItem(binding.fragmentRecipeDetailFocusViewpager.currentItem + 1, true)
        }

        // Applies pending binding values at once, before the view is returned.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {
    }
}
