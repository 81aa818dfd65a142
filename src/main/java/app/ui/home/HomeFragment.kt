/*
 * Shows the home screen as a vertical list with one item per group in the view model's home
 * content. onCreate creates the HomeViewModel and stores it in the inherited viewModel field,
 * which the base class then observes. onCreateView binds the layout to it, registers it on the
 * view lifecycle and rebuilds the adapter whenever homeContent changes.
 */
package app.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ViewModelFragment
import app.databinding.HomeBinding
import app.ui.extensions.setupRecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.home.objects.Group
import com.fennelia.pam.ui.home.HomeViewModel

class HomeFragment: ViewModelFragment() {

    /**
     * Created with the fragment rather than the view, so its items outlive a destroyed view and it
     * is attached again to each new RecyclerView.
     */
    private val adapter: FastItemAdapter<HomeGroupItem> = FastItemAdapter()
    private lateinit var binding: HomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // The cast holds because onCreate always assigns a HomeViewModel.
        val viewModel = this.viewModel as HomeViewModel
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        this.viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // The status bar is white on API 23 and later, and text_secondary below that.
        context?.let { ctx -> activity?.window?.statusBarColor = ContextCompat.getColor(ctx, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) R.color.white else R.color.text_secondary) }

        viewModel.homeContent.observe(viewLifecycleOwner, Observer {
            when (it) {
                // A null value keeps the current items. Any other value clears the list and
                // refills it, and a null groups list leaves it empty.
                null -> return@Observer
                else -> {
                    adapter.clear()
                    it.groups?.forEach { group: Group ->
                        context?.let { ctx ->
                            adapter.add(HomeGroupItem(ctx, this, group))
                        }
                    }
                }
            }
        })

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setupRecyclerView()
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Applies the bindings now, so the view is filled before it is returned.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onFragmentReady() {
    }

}
