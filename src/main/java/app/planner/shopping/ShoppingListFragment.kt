/*
 * Shows the shopping list in a RecyclerView backed by a FastItemAdapter that is also handed to the
 * view model. Loading, adding, updating and deleting items run as jobs launched in the view
 * model's scope. The add-item panel works as a small state machine: the add button opens it with
 * an empty field, the text watcher keeps searchEmpty and the confirm icon in step with the field,
 * and the confirm button then either closes the panel or adds the text as a new item. Taps on the
 * search layout and the footer go to ShoppingClickListener in modes 0 and 1.
 */
package app.planner.shopping

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShoppingListBinding
import app.common.ViewModelFragment
import com.fennelia.pam.R
import com.fennelia.pam.data.shopping.objects.ShoppingItem
import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import kotlinx.coroutines.launch

class ShoppingListFragment : ViewModelFragment() {

  lateinit var binding: ShoppingListBinding

  /**
   * Created with the fragment and shared with the view model in onCreateView, so the fragment and
   * the jobs work on the same adapter instance.
   */
  var adapter: FastItemAdapter<ShoppingListItem> = FastItemAdapter()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list, container, false)
    val viewModel = viewModel as ShoppingListViewModel
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    viewLifecycleOwner.lifecycle.addObserver(viewModel)

    // setup fast adapter
    val fastAdapter: FastItemAdapter<ShoppingListItem> = adapter
    val list = binding.shoppingListRecyclerview
    // The adapter and RecyclerView are set on the view model before the load job is launched on
    // the next line.
    viewModel.apply {
      fastItemAdapter = fastAdapter
      recyclerShoppingList = list
    }
    // Launched, not awaited: the code below, including the empty check, runs without waiting for
    // the load to finish.
    viewModel.viewModelScope.launch { LoadShoppingListJob(viewModel).execute() }
    binding.shoppingListRecyclerview.setHasFixedSize(true)
    val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.shoppingListRecyclerview.layoutManager = lm
    binding.shoppingListRecyclerview.adapter = adapter
    // Shared by the text watcher and the confirm button. The add button's setText("") runs the
    // watcher, so a freshly opened panel starts with this true.
    var searchEmpty = false
    // Checked only once, here; nothing in this fragment hides the empty-list container again.
    if (adapter.adapterItems.isEmpty()) {
      binding.emptyShoppingListContainer.visibility = View.VISIBLE
    }

    binding.addItemButton.setOnClickListener {
      toggleAddItemPanel(
        true
      )
      // Clearing the field fires onTextChanged with length 0, which sets searchEmpty and shows the
      // close icon.
      binding.addItemEdittext.setText("")
    }

    fastAdapter.apply {
      onClickListener =
        fun(view: View?, adapter: IAdapter<ShoppingListItem>, item: ShoppingListItem, position: Int): Boolean {
          // Tapping any row closes the add panel first.
          toggleAddItemPanel(false)
          // A null isDone counts as not done, so the first tap on such an item sets it to true.
          item.item.isDone = !(item.item.isDone ?: false)
          viewModel.viewModelScope.launch {
            UpdateShoppingItemJob(viewModel, item.item).execute()
          }
          // The whole list is redrawn so the new done state shows right away, without waiting for
          // the update job.
          this@ShoppingListFragment.adapter.notifyDataSetChanged()
          return false
        }
      addEventHook(ShoppingItemTouchListener(viewModel))
    }

    binding.searchLayout.setOnClickListener(ShoppingClickListener(0, this, viewModel))

    // The keyboard's Done action behaves like a tap on the confirm button; returning false leaves
    // the default editor handling in place.
    binding.addItemEdittext.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
      if (actionId == EditorInfo.IME_ACTION_DONE) binding.addButtonImage.performClick()
      false
    }
    binding.addItemEdittext.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {}
      override fun beforeTextChanged(
          s: CharSequence,
          start: Int,
          count: Int,
          after: Int
      ) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          // An empty field turns the confirm button into a close button; any text turns it back
          // into a check mark.
          if (s.length == 0) {
            searchEmpty = true
            binding.addButtonImage.setImageResource(R.drawable.close_circle)
          } else {
            searchEmpty = false
            binding.addButtonImage.setImageResource(R.drawable.check_mark)
          }
      }
    })
    binding.addButtonImage.setOnClickListener {
      if (searchEmpty) {
        toggleAddItemPanel(false)
      } else {
        // New items get DEFAULT_ID and start as not done; the typed text is used as it is, without
        // trimming.
        val item = ShoppingItem(
          DEFAULT_ID.toLong(),
          binding.addItemEdittext.text.toString(),
          false,
          null
        )
        viewModel.viewModelScope.launch {
          AddShoppingItemJob(viewModel, item).execute()
        }
        toggleAddItemPanel(false)
        // Scrolls to the top when the add is launched, without waiting for the add job to finish.
        binding.shoppingListRecyclerview.scrollToPosition(0)
      }
    }

    binding.footerText.setOnClickListener(ShoppingClickListener(1, this, viewModel))
    binding.executePendingBindings()
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val vmProvider = ViewModelProvider(this)
    val viewModel = vmProvider.get(ShoppingListViewModel::class.java)
    this.viewModel = viewModel
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onFragmentReady() {}

  /**
   * Showing the panel focuses the field and forces the soft keyboard up. Hiding it clears the
   * focus and closes the keyboard using the field's window token.
   */
  fun toggleAddItemPanel(show: Boolean) {
    if (show) {
      binding.addItemContainer.visibility = View.VISIBLE
      if (!binding.addItemEdittext.hasFocus()) {
        binding.addItemEdittext.requestFocus()
      }
      val imm =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } else {
      binding.addItemContainer.visibility = View.GONE
      binding.addItemEdittext.clearFocus()
      binding.addItemEdittext.let {
        (it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
          it.windowToken, 0
        )
      }
    }
  }

  companion object {
    /**
     * Id given to every item created from the add panel.
     */
    const val DEFAULT_ID = 0
  }
}
