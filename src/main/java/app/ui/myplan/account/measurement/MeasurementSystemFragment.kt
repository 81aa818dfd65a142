/*
 * Shows the measurement system screen by inflating its data-bound layout and binding it to a
 * MeasurementSystemViewModel. onCreate obtains that view model before onCreateView casts it,
 * attaches it and registers it on the view lifecycle.
 */
package app.ui.myplan.account.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentMeasurementSystemBinding
import app.common.ViewModelFragment
import com.fennelia.pam.R
import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemViewModel

class MeasurementSystemFragment : ViewModelFragment() {
    private lateinit var binding: FragmentMeasurementSystemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_measurement_system, container, false)

        (viewModel as MeasurementSystemViewModel).apply {
            binding.viewModel = this
            binding.lifecycleOwner = this@MeasurementSystemFragment
            // The observer is registered on the view lifecycle rather than the fragment's own, so
            // it follows each creation and destruction of the view.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }


        // binds the layout
        binding.executePendingBindings()
        return binding.root
    }

    // set which viewmodel to use
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, whose cast relies on the view model already being
        // set.
        viewModel = ViewModelProvider(this).get(MeasurementSystemViewModel::class.java)
    }

    // call before destroy
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {}
}
