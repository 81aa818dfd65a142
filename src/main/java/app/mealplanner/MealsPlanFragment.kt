/*
 * Hosts the meal plan screen. onCreate fetches the fragment-scoped MealsPlanViewModel, and
 * onCreateView then binds it to the layout, registers it on the view lifecycle and gives it a
 * back-reference to this fragment. The view model's sections act as the list adapter. The local
 * plan is loaded at once, while PAM's remote plan is fetched in the view model's scope and applied
 * later through PamsPlanCallback. The fragment also observes the view model's position value and
 * asks for confirmation before the plan is cleared.
 */
package app.mealplanner

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ViewModelFragment
import app.databinding.MealsPlanBinding
import app.ui.extensions.setupRecyclerView
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel
import kotlinx.coroutines.launch

/**
 * Fragment for the Meal Plan segment
 */
class MealsPlanFragment : ViewModelFragment() {

    lateinit var binding: MealsPlanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meals_plan, container, false)
        // Relies on onCreate having already assigned viewModel. The cast throws if it holds any
        // other type.
        val model = viewModel as MealsPlanViewModel
        binding.viewModel = model
        binding.lifecycleOwner = this
        // Registered on the view's lifecycle rather than the fragment's, so the model follows each
        // view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(model)

        // Set Adapters and Observers
        val recyclerView = binding.plannerRecyclerview
        model.fragment = this

        // Load meal plan data
        recyclerView.adapter = model.sections
        model.loadMealsPlan()

        // Fetch PAM's plan
        model.viewModelScope.launch {
            PamsPlanCoroutine(model).pamsPlan()
        }

        binding.plannerRecyclerview.setHasFixedSize(false)
        binding.plannerRecyclerview.isNestedScrollingEnabled = false

        // Any layout manager set inside setupRecyclerView is replaced by the vertical
        // LinearLayoutManager assigned just below.
        recyclerView.setupRecyclerView()

        // Set layout manager
        binding.plannerRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Observe user's action of removing all recipes from their meal plan
        model.position.observe(viewLifecycleOwner,
            {
                // Ask for confirmation before clearing the plan
                if ((it ?: 0) > 0) {
                    // A null, zero or negative position shows nothing. A value of 3 opens the
                    // dialog.
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.remove_all)
                    builder.setMessage(R.string.are_you_sure_you_want_to_delete_and_reset_your_current_plan)
                    builder.setPositiveButton(android.R.string.ok, ClearMealsClickListener(this))
                    builder.setNegativeButton(
                        android.R.string.cancel,
                        DismissClickListener.INSTANCE
                    )
                    val alertDialog = builder.create()
                    alertDialog?.show()

                    // Set the dialog buttons' text color
                    val context = PamApplication.getAppContext()
                    // Colors are set after show() because AlertDialog buttons are created only
                    // once the dialog is shown. The primaryColorRes check gates the change, but
                    // both buttons always get R.color.recipe_main.
                    if (context != null && viewModel.primaryColorRes.value != null) {
                        val dialogButtonPositive = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                        dialogButtonPositive?.setTextColor(
                            ContextCompat.getColor(context, R.color.recipe_main)
                        )
                        val dialogButtonNegative = alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                        dialogButtonNegative?.setTextColor(
                            ContextCompat.getColor(context, R.color.recipe_main)
                        )
                    }
                }
            }
        )

        // Use the data binding object to execute the pending bindings synchronously
        binding.executePendingBindings()

        // Return the fragment's view
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(MealsPlanViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onFragmentReady() {
        // Override super class with no additional implementation
    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}
