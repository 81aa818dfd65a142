/*
 * Shows the test tools screen, a data-bound layout with a vertical list of purchase items backed
 * by a FastItemAdapter. onCreate gets the TestToolsViewModel, and onCreateView casts it, binds it
 * and makes it observe the view lifecycle. The view model then receives the hosting activity and
 * the adapter and is asked to load purchases into the list.
 */
package app.testtools.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ViewModelFragment
import app.databinding.TestToolsBinding
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsViewModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter

class TestToolsFragment : ViewModelFragment() {

    private lateinit var binding: TestToolsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_testtools, container, false)

        // The cast relies on onCreate having set viewModel, which Fragment guarantees by calling
        // onCreate before onCreateView.
        val viewModel = viewModel as TestToolsViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.purchasesList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the list scrolls together with its parent rather than on its
        // own.
        binding.purchasesList.isNestedScrollingEnabled = false

        val purchasesFastItemAdapter = FastItemAdapter<PurchaseItem>()
        binding.purchasesList.adapter = purchasesFastItemAdapter

        // Without an attached activity, the view model gets neither the activity nor the adapter,
        // and no load starts.
        activity?.let {
            viewModel.activity = it
            viewModel.purchasesFastItemAdapter = purchasesFastItemAdapter

            viewModel.loadPurchases()
        }

        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment-scoped ViewModelProvider returns the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(TestToolsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
