/*
 * Hosts four pages in a pager whose swipe is turned off, so pages change only through the linked
 * tabs. Selecting a tab hides the soft keyboard and animates the header's colour to one chosen for
 * that tab. The animation starts from the divider's current colour, and a new selection during a
 * running animation starts from wherever the divider has got to. onCreate must run before
 * onCreateView, because onCreateView casts the view model that onCreate stores.
 */
package app.planner.dialog

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.FragmentMyPlanBinding
import app.common.ContentType
import app.common.ViewModelFragment
import app.mealplanner.MealsPlanFragment
import app.myplan.planner.PlannerFragment
import app.planner.shopping.ShoppingListFragment
import app.ui.myplan.account.AccountFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.MyPlanViewModel

class MyPlanFragment : ViewModelFragment() {

  lateinit var binding: FragmentMyPlanBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated without attaching to the container; the binding's root is what this method returns.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_plan, container, false)
    // Set in onCreate, which the fragment lifecycle runs before onCreateView, so this cast finds a
    // MyPlanViewModel.
    val viewModel = viewModel as MyPlanViewModel
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    // Tied to the view's lifecycle rather than the fragment's, so the view model gets lifecycle
    // events for each view that is created.
    viewLifecycleOwner.lifecycle.addObserver(viewModel)

    context?.let {
      // Starts the status bar in the colour that tab 0 maps to below.
      activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.recipe_main)
    }

    // With swiping off, only tab taps move the pager.
    binding.viewPager.isUserInputEnabled = false
    binding.viewPager.adapter = PlanPagerAdapter(this)
    // Titles come from the string array by position, so the array needs at least as many entries
    // as getItemCount returns (4); a shorter array throws when a tab is built.
    TabLayoutMediator(binding.tabLayout, binding.viewPager){ tab, position ->
      tab.text = resources.getStringArray(R.array.my_plan_tabs_array)[position]
    }.attach()
    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) { }
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Hides any open keyboard, such as one raised by a page's text field, whenever the tab
        // changes.
        val imm = binding.tabLayout?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.tabLayout?.windowToken, 0)
        context?.let { context ->
          val startColor = (binding.divider.background as ColorDrawable).color
          // Tabs 0 and 2 share the recipe colour. Tab 3 and a null tab fall to the secondary text
          // colour; for example, moving from tab 0 to tab 3 fades recipe_main into text_secondary.
          val endColor = ContextCompat.getColor(context, when (tab?.position) {
            0 -> R.color.recipe_main
            1 -> R.color.workout_main
            2 -> R.color.recipe_main
            else -> R.color.text_secondary
          })
          ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            // In milliseconds.
            duration = 500
            addUpdateListener { animator ->
              val color = animator.animatedValue as Int
              // Each frame paints the divider, title, tabs and status bar with the same
              // interpolated colour, so they stay matched throughout.
              binding.divider.setBackgroundColor(color)
              binding.title.setBackgroundColor(color)
              binding.tabLayout.setBackgroundColor(color)
              activity?.window?.statusBarColor = color
            }
            start()
          }
        }
      }
      override fun onTabUnselected(tab: TabLayout.Tab?) { }
    })
    // Pushes the view model's values into the views now rather than on the next frame.
    binding.executePendingBindings()
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to this fragment, so the view model lasts as long as the fragment.
    val vmProvider = ViewModelProvider(this)
    val viewModel = vmProvider.get(MyPlanViewModel::class.java)
    this.viewModel = viewModel
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onFragmentReady() {}

  class PlanPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches of createFragment and the number of tab titles.
     */
    override fun getItemCount() = 4

    /**
     * One page per tab, in the order of the header colours: the meals plan and the workout planner
     * (recipe and workout colour), the shopping list (recipe colour) and the account (grey).
     */
    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> MealsPlanFragment()
      // The planner page is given the workout content type's slug under "content_type".
      1 -> PlannerFragment().apply {
        arguments = Bundle().apply { putString("content_type", ContentType.WORKOUT.slug) }
      }
      2 -> ShoppingListFragment()
      else -> AccountFragment()
    }
  }
}
