/*
 * Shows one blog, chosen by the id passed in the fragment arguments. onCreate reads that id and
 * gets a BlogDetailViewModel. onCreateView binds the layout and registers an observer on the view
 * model's blog LiveData, then asks the view model to load the blog. Each blog the LiveData emits
 * fills the header, the author block, the HTML body, an image gallery with a tab indicator, a tag
 * list in a flexbox, at most one tip card and at most one group of related blogs. The fragment
 * also shows the top bar once the gallery has scrolled out of view, and it opens an external
 * subscription page from the premium layout's button.
 */
package app.blogs.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.fennelia.pam.R
import com.fennelia.pam.data.blog.objects.Blog
import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel
import app.common.ContentType
import app.common.ImageItem
import app.common.TagItem
import app.common.ViewModelFragment
import app.markdown.HtmlTextSetter
import app.ui.legal.RecipeGridSpacingDecoration
import app.databinding.BlogDetailBinding
import app.glide.PlaceholderImageLoader
import app.ui.home.CardItem
import app.ui.home.HomeGroupItem

class BlogDetailFragment : ViewModelFragment() {

    lateinit var binding: BlogDetailBinding

    /**
     * Read from the "content_id" argument, or an empty string when it is absent, and passed to
     * loadBlogDetail.
     */
    lateinit var contentId: String

    companion object {

        const val DEFAULT_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("content_id") ?: ""
        viewModel = ViewModelProvider(this).get(BlogDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_blog_detail, container, false)
        // Works only because onCreate stored a BlogDetailViewModel in the inherited viewModel
        // field.
        val viewModel = this.viewModel as BlogDetailViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // A null blog, or a fragment with no context, is ignored. Each emission builds fresh
        // adapters that replace the ones from the previous emission.
        viewModel.blog.observe(
            viewLifecycleOwner,
            Observer { blog: Blog? ->
                blog?.let {
                    val defaultIndex = DEFAULT_INDEX
                    val contentType = ContentType.BLOG
                    context?.let { context ->

                        binding.layoutBlogDetail.titleView.text = blog.content?.headline

                        binding.layoutBlogDetail.authorName.text =
                            resources.getString(R.string.by_name, blog.author?.name)

                        binding.layoutBlogDetail.authorTitle.text = blog.author?.title

                        // The portrait may be null, and the placeholder loader receives it as is.
                        PlaceholderImageLoader(binding.layoutBlogDetail.authorImage, blog.author?.portrait, contentType, null).loadInto()

                        // The body is treated as HTML and rendered into the description view, not
                        // set as plain text.
                        HtmlTextSetter.render(binding.layoutBlogDetail.description, blog.content?.body)

                        // Gallery
                        val imagePagerAdapter = FastItemAdapter<ImageItem>()
                        binding.layoutBlogDetail.galleryViewpager.adapter = imagePagerAdapter
                        // The empty tab lambda gives untitled tabs, which act as page dots. The
                        // mediator is attached before images are added, and the tabs follow the
                        // adapter as it fills.
                        TabLayoutMediator(
                            binding.layoutBlogDetail.galleryTabLayout,
                            binding.layoutBlogDetail.galleryViewpager
                        ) { _, _ -> }.attach()
                        blog.content?.moodImages?.forEach { imageUrl ->
                            imagePagerAdapter.add(
                                ImageItem(context, imageUrl, contentType)
                            )
                        }
                        // The dots show only for two or more images. With zero or one image the
                        // row is INVISIBLE, so it still takes up its space.
                        binding.layoutBlogDetail.galleryTabLayout.visibility =
                            if ((blog.content?.moodImages?.size ?: 0) > 1) VISIBLE else INVISIBLE

                        val tagsAdapter = FastItemAdapter<TagItem>()
                        blog.tags?.forEach { tag ->
                            tagsAdapter.add(
                                TagItem(context, tag, contentType)
                            )
                        }
                        binding.layoutBlogDetail.tagsRecyclerView.adapter = tagsAdapter

                        val tipsAdapter = FastItemAdapter<CardItem>()
                        binding.layoutBlogDetail.tipRecyclerview.adapter = tipsAdapter
                        // Looks for the first group in more that holds a tip-teaser card, then
                        // takes the first such card from that group, so at most one tip is shown.
                        val tipCard = blog.more?.find { group ->
                            group.cards?.find { card ->
                                card.appearance == "tip-teaser"
                            } != null
                        }?.cards?.find { card ->
                            card.appearance == "tip-teaser"
                        }
                        if (tipCard != null) {
                            tipsAdapter.add(
                                CardItem(context, this, tipCard)
                            )
                        }

                        val blogsAdapter = FastItemAdapter<HomeGroupItem>()
                        binding.layoutBlogDetail.blogsListRecyclerview.adapter = blogsAdapter
                        // The first group holding a carousel-teaser card is added as a whole, as a
                        // single HomeGroupItem. Any later groups are not shown.
                        blog.more?.find { group ->
                            group.cards?.find { card ->
                                card.appearance == "carousel-teaser"
                            } != null
                        }?.let { blogsRelatedToTheBlog ->
                            blogsAdapter.add(
                                HomeGroupItem(context, this, blogsRelatedToTheBlog)
                            )
                        }
                    }
                }
            }
        )

        // Called after the observer is registered, so the loaded blog reaches the observer above.
        viewModel.loadBlogDetail(contentId)

        // Starts hidden. The listener shows the bar only once scrollY passes the gallery height:
        // with a 600px gallery, scrollY 601 shows it and 600 hides it.
        binding.layoutBlogDetail.topBar.visibility = INVISIBLE
        binding.layoutBlogDetail.scrollview.viewTreeObserver.addOnScrollChangedListener(
            object : ViewTreeObserver.OnScrollChangedListener {

                override fun onScrollChanged() {

                    val layout = binding.layoutBlogDetail

                    val scrollPos = binding.layoutBlogDetail.scrollview.scrollY
                    val headerHeight = layout.galleryViewpager.height
                    layout.topBar.visibility = if (scrollPos > headerHeight) VISIBLE else INVISIBLE
                }
            }
        )

        // Tags FlexLayoutManager
        binding.layoutBlogDetail.tagsRecyclerView.setHasFixedSize(true)
        // Tags flow in rows from the start edge and wrap as needed. The decoration adds the
        // spacing_tag dimension between them.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.layoutBlogDetail.tagsRecyclerView.layoutManager = flexboxLayoutManager
        val itemSpacingGrid = resources.getDimensionPixelSize(R.dimen.spacing_tag)
        binding.layoutBlogDetail.tagsRecyclerView.addItemDecoration(
            RecipeGridSpacingDecoration(
                itemSpacingGrid
            )
        )
        // Leaves scrolling to the outer scroll view instead of this nested list.
        binding.layoutBlogDetail.tagsRecyclerView.isNestedScrollingEnabled = false

        binding.layoutBlogDetail.tipRecyclerview.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.layoutBlogDetail.blogsListRecyclerview.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        binding.layoutPremiumContent.subscribeButton.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                context?.let {
                    val url = "https://play.google.com/store/account/subscriptions"
                    // The when expression picks the message resource for the toast. A successful
                    // startActivity returns from onClick, so only failures reach the toast.
                    @StringRes val errorRes = when {
                        url.isBlank() -> R.string.error_invalid_url
                        else          -> {
                            var address = if (url.startsWith("https://") || url.startsWith("http://")) url else
                                "https://" + url
                            val websiteIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(address)
                            }
                            try {
                                it.startActivity(websiteIntent)
                                return
                            } catch (e: ActivityNotFoundException) {
                                R.string.error_no_web_browser
                            }
                        }
                    }
                    Toast.makeText(it, it.getString(errorRes), Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Runs the pending bindings now, so the returned view already shows the bound values.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onFragmentReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
