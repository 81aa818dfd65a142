/*
 * Shows a legal document with a title, reading its text from an app asset and passing it to the
 * markdown render extension for the body view. newInstance stores the title and asset name in
 * plain fields, and onCreateView reads them. onCreate must run first to supply the LegalViewModel
 * that onCreateView casts.
 */
package ui.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.common.ViewModelFragment
import app.databinding.LegalBase
import app.markdown.render
import com.fennelia.pam.R
import com.fennelia.pam.ui.legal.LegalViewModel

class LegalFragment : ViewModelFragment() {

    lateinit var binding: LegalBase

    /**
     * Set only by newInstance; a null title leaves the title view empty, and a null fileName means
     * no asset is read.
     */
    var title: String? = null
    var fileName: String? = null

    companion object {
        // Java compatibility
        @JvmStatic
        fun newInstance(title: String, filename: String): LegalFragment {
            val fragment = LegalFragment()
            fragment.title = title
            fragment.fileName = filename
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_legal, container, false)
        val viewModel = viewModel as LegalViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.title.text = title
        // A null or blank name skips asset access, and so does a missing context. In both cases
        // the body is rendered from an empty string. An asset name that does not exist makes open
        // throw.
        val fileName = fileName ?: ""
        val content = if (fileName.isNotBlank()) context?.let { ctx ->
            ctx.assets.open(fileName).bufferedReader().use { it.readText() }
        } ?: "" else ""
        binding.body.render(content)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which casts this view model to LegalViewModel.
        viewModel = ViewModelProvider(this).get(LegalViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentReady() {
    }
}
