/*
 * Shows a swipeable introduction whose four pages are built from string resources and added as
 * items to a FastItemAdapter inside a ViewPager2, with a dots indicator tied to the pager. A
 * nested page-change callback recolours the container, close button, wave image, dots and status
 * bar from the selected page's content type. A nested page transformer shifts each page sideways
 * so part of the next page stays visible. The callback reads the fragment's binding, so it relies
 * on onCreateView having assigned it before any page is selected.
 */
package app.ui.whatsnew

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.common.ContentType
import app.common.ViewModelFragment
import app.databinding.WhatsNewBinding
import com.fennelia.pam.R
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.data.appconfig.objects.WhatsNewPage
import com.fennelia.pam.ui.whatsnew.WhatsNewViewModel

internal class WhatsNewFragment : ViewModelFragment() {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Assigned in onCreateView and also read by WhatsNewPageListener, so the listener must not run
     * before the view is inflated.
     */
    private lateinit var binding: WhatsNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            it.getString("content_id")
        }

        // Scoping the provider to this fragment keeps the view model across view recreation;
        // onCreateView casts it back to WhatsNewViewModel.
        viewModel = ViewModelProvider(this).get(WhatsNewViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whats_new, container, false)

        val model = viewModel as WhatsNewViewModel
        binding.viewModel = model
        binding.lifecycleOwner = this
        // The model observes the view lifecycle, not the fragment lifecycle, so it follows each
        // inflated view.
        viewLifecycleOwner.lifecycle.addObserver(model)

        // Pager setup runs only while a context is attached; with no context the pager is left
        // without an adapter or indicator.
        context?.let { fragmentContext ->

            val pages = listOf(
                    WhatsNewPage(ContentType.WORKOUT, getString(R.string.whats_new_page1_title), getString(R.string.whats_new_page1_subtitle), getString(R.string.whats_new_page1_asset_ref)),
                    WhatsNewPage(ContentType.WORKOUT, getString(R.string.whats_new_page2_title), getString(R.string.whats_new_page2_subtitle), getString(R.string.whats_new_page2_asset_ref)),
                    WhatsNewPage(ContentType.WORKOUT, getString(R.string.whats_new_page3_title), getString(R.string.whats_new_page3_subtitle), getString(R.string.whats_new_page3_asset_ref)),
                    WhatsNewPage(ContentType.WORKOUT, getString(R.string.whats_new_page4_title), getString(R.string.whats_new_page4_subtitle), getString(R.string.whats_new_page4_asset_ref))
            )

            // The listener indexes this same list by pager position, so the order of pages here
            // must match the order items are added below.
            binding.viewpager.registerOnPageChangeCallback(WhatsNewPageListener(pages, this))
            // Keeping one neighbouring page laid out on each side lets the transformer's shift
            // reveal the next page instead of empty space.
            binding.viewpager.offscreenPageLimit = 1

            val adapter = FastItemAdapter<WhatsNewItem>()
            binding.viewpager.adapter = adapter
            // The indicator is attached after the adapter is set so it is bound to the pager that
            // already has that adapter.
            binding.dotsIndicator.setViewPager2(binding.viewpager)

            val nextItemVisibleOffsetPx = resources.getDimension(R.dimen.whats_new_viewpager_next_item_visible)
            val currentItemOffsetPx = resources.getDimension(R.dimen.whats_new_viewpager_current_item_horizontal_margin)
            // The shift is the visible slice of the next page plus the current page's margin, e.g.
            // 40px + 20px gives an offset of 60px.
            val transformer = WhatsNewPageTransformer(nextItemVisibleOffsetPx + currentItemOffsetPx)
            binding.viewpager.setPageTransformer(transformer)

            pages.forEach {
                val item = WhatsNewItem(fragmentContext, it)
                adapter.add(item)
            }
        }

        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class WhatsNewPageListener(private val pages: List<WhatsNewPage>, private val fragment: WhatsNewFragment) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {

            // Position indexes pages directly, which holds because one adapter item was added per
            // page in the same order.
            val contentType = pages[position].contentType

            fragment.context?.let {

                // Blog colours are the defaults, so a page with a null content type is painted
                // with them.
                var primaryColor = ContextCompat.getColor(it, R.color.blog_main)
                var secondaryColor = ContextCompat.getColor(it, R.color.blog_secondary)
                var lightColor = ContextCompat.getColor(it, R.color.blog_light)

                contentType?.let { contentType ->
                    when (contentType) {
                        ContentType.BLOG -> {
                            primaryColor = ContextCompat.getColor(it, R.color.blog_main)
                            secondaryColor = ContextCompat.getColor(it, R.color.blog_secondary)
                            lightColor = ContextCompat.getColor(it, R.color.blog_light)
                        }

                        ContentType.RECIPE -> {
                            primaryColor = ContextCompat.getColor(it, R.color.recipe_main)
                            secondaryColor = ContextCompat.getColor(it, R.color.recipe_secondary)
                            lightColor = ContextCompat.getColor(it, R.color.recipe_light)
                        }

                        ContentType.WORKOUT -> {
                            primaryColor = ContextCompat.getColor(it, R.color.workout_main)
                            secondaryColor = ContextCompat.getColor(it, R.color.workout_secondary)
                            lightColor = ContextCompat.getColor(it, R.color.workout_light)
                        }
                    }
                }

                // imageTintList needs a ColorStateList; valueOf gives one that uses the same
                // colour in every state.
                val primaryColorStateList = ColorStateList.valueOf(primaryColor)
                fragment.binding.container.setBackgroundColor(lightColor)
                fragment.binding.closeButton.imageTintList = primaryColorStateList
                fragment.binding.titleWaveImageView.imageTintList = primaryColorStateList
                fragment.binding.dotsIndicator.dotsColor = secondaryColor
                fragment.binding.dotsIndicator.selectedDotColor = primaryColor

                // set status bar color
                fragment.activity?.let {
                    // Changes the host activity's window, so the status bar follows whichever page
                    // was last selected.
                    it.window?.let { window ->
                       window.statusBarColor = primaryColor
                    }
                }

            }
        }
    }

    class WhatsNewPageTransformer(private val offset: Float) : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Position is 0 for the centred page and 1 for the page to its right, so with a 60px
            // offset the next page moves 60px left into view and the previous page moves 60px
            // right.
            page.translationX = -offset * position
        }
    }

    /**
     * No extra work is needed when the fragment reports it is ready.
     */
    override fun onFragmentReady() = Unit
}
