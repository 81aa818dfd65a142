/*
 * Declares the typed view references and the view-model slot for the blog detail screen, so
 * callers reach its author block, gallery pager and tabs, lists and text views directly. A
 * concrete subclass maps the inflated layout, hands each view to the constructor and implements
 * setViewModel, which fills mViewModel for its binding pass to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel;
import com.dalnenex.dahdit.DottedLine;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractBlogDetailBinding extends ViewDataBinding {

  /**
   * The implementation's setViewModel writes this field and each binding pass reads it. While it
   * is null, every observed flag reads as false.
   */
  public BlogDetailViewModel mViewModel;

  public final CircleImageView authorImage;

  public final TextView authorName;

  public final TextView authorTitle;

  public final RecyclerView blogsListRecyclerview;

  public final TextView description;

  public final TabLayout galleryTabLayout;

  public final ViewPager2 galleryViewpager;

  public final NestedScrollView scrollview;

  public final RecyclerView tagsRecyclerView;

  public final RecyclerView tipRecyclerview;

  public final TextView titleView;

  public final View topBar;

  // The two separator lines are passed in but not kept as fields.
  public AbstractBlogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView authorImage, TextView authorName, DottedLine authorSectionSeparatorBottom,
      DottedLine authorSectionSeparatorTop, TextView authorTitle,
      RecyclerView blogsListRecyclerview, TextView description, TabLayout galleryTabLayout,
      ViewPager2 galleryViewpager, NestedScrollView scrollview, RecyclerView tagsRecyclerView,
      RecyclerView tipRecyclerview, TextView titleView, View topBar) {
    // The local field count sizes the observed slots. The blog detail implementation passes 2, for
    // ids 0 and 1, which it uses with updateLiveDataRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorTitle = authorTitle;
    this.blogsListRecyclerview = blogsListRecyclerview;
    this.description = description;
    this.galleryTabLayout = galleryTabLayout;
    this.galleryViewpager = galleryViewpager;
    this.scrollview = scrollview;
    this.tagsRecyclerView = tagsRecyclerView;
    this.tipRecyclerview = tipRecyclerview;
    this.titleView = titleView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(BlogDetailViewModel viewModel);

}
