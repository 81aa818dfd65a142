/*
 * Binds the blog detail layout to a view model that is read as a BaseViewModel, and shows or hides
 * the root from two observed flags. The constructor maps the views into a 15-slot array and marks
 * everything dirty. setViewModel and the LiveData callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings then takes those bits, reads isRefreshing and, only when it is false,
 * isSearching, and makes the root invisible when either is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel;
import com.dalnenex.dahdit.DottedLine;

import app.common.BaseViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public class BlogDetailBindingImpl extends AbstractBlogDetailBinding {

  /**
   * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 holds the
   * root, so these slots run from 1 to 14.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.scrollview, 2);
    sViewsWithIds.put(R.id.gallery_viewpager, 3);
    sViewsWithIds.put(R.id.gallery_tab_layout, 4);
    sViewsWithIds.put(R.id.title_view, 5);
    sViewsWithIds.put(R.id.tags_recycler_view, 6);
    sViewsWithIds.put(R.id.author_section_separator_top, 7);
    sViewsWithIds.put(R.id.author_image, 8);
    sViewsWithIds.put(R.id.author_name, 9);
    sViewsWithIds.put(R.id.author_title, 10);
    sViewsWithIds.put(R.id.author_section_separator_bottom, 11);
    sViewsWithIds.put(R.id.description, 12);
    sViewsWithIds.put(R.id.tip_recyclerview, 13);
    sViewsWithIds.put(R.id.blogs_list_recyclerview, 14);
  }

  /**
   * Bit 0x1 marks an isSearching change, 0x2 an isRefreshing change, 0x4 a new view model and 0x8
   * a full invalidation. Higher bits record which branch a pass took. The field starts with every
   * bit set, but the constructor's invalidateAll replaces that with 0x8.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  public BlogDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private BlogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (CircleImageView) bindings[8], (TextView) bindings[9],
        (DottedLine) bindings[11], (DottedLine) bindings[7], (TextView) bindings[10],
        (RecyclerView) bindings[14], (TextView) bindings[12], (TabLayout) bindings[4],
        (ViewPager2) bindings[3], (NestedScrollView) bindings[2], (RecyclerView) bindings[6],
        (RecyclerView) bindings[13], (TextView) bindings[5], (View) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    // Clearing the layout tag and tagging the root with this binding lets a later binding lookup
    // on the root view return this instance.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are taken and zeroed under the lock. A change flagged during the pass therefore
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    BaseViewModel baseViewModel = this.mViewModel;
    boolean hideRoot = true;
    Boolean baseViewModelIsSearchingGetValue = null;
    int rootVisibility = View.VISIBLE;
    long refreshingFlags = dirtyFlags & 0xfL;
    boolean isRefreshing;
    if (refreshingFlags != 0L) {
      // read baseViewModel.isRefreshing
      LiveData<Boolean> baseViewModelIsRefreshing;
      if (baseViewModel != null) {
        baseViewModelIsRefreshing = baseViewModel.isRefreshing;
      } else {
        baseViewModelIsRefreshing = null;
      }
      // Registering under slot 1 routes later changes to case 1 of onFieldChange. safeUnbox turns
      // a null model, a null LiveData or a null value into false.
      updateLiveDataRegistration(1, baseViewModelIsRefreshing);
      isRefreshing = ViewDataBinding.safeUnbox(
          baseViewModelIsRefreshing != null ? baseViewModelIsRefreshing.getValue() : null);
      if (refreshingFlags != 0L) {
        if (isRefreshing) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      isRefreshing = false;
    }

    boolean isSearching;
    // Bit 0x10 is set just above only when refreshing is false, so isSearching is read and
    // registered under slot 0 only in that case.
    if ((dirtyFlags & 0x10L) != 0L) {
      // read baseViewModel.isSearching
      LiveData<Boolean> baseViewModelIsSearching;
      if (baseViewModel != null) {
        baseViewModelIsSearching = baseViewModel.isSearching;
      } else {
        baseViewModelIsSearching = null;
      }
      updateLiveDataRegistration(0, baseViewModelIsSearching);
      isSearching = ViewDataBinding.safeUnbox(
          baseViewModelIsSearching != null ? baseViewModelIsSearching.getValue() : baseViewModelIsSearchingGetValue);
    } else {
      isSearching = false;
    }

    // The page is hidden while refreshing or searching.
    long visibilityFlags = dirtyFlags & 0xfL;
    if (visibilityFlags != 0L) {
      if (!isRefreshing) {
        // Example: refreshing false with searching true gives hideRoot true and INVISIBLE.
        // Refreshing true leaves hideRoot at its initial true. Both false gives VISIBLE.
        hideRoot = isSearching;
      }
      if (visibilityFlags != 0L) {
        dirtyFlags |= hideRoot ? 0x80L : 0x40L;
      }
      if (hideRoot) {
        rootVisibility = View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0xfL) != 0L) {
      this.root.setVisibility(rootVisibility);
    }
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the whole
   * value changed. Returning true asks the base class to rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSearching(MutableLiveData<Boolean> ViewModelIsSearching, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(BlogDetailViewModel viewModel) {
    // Any model, null included, is stored. Bit 0x4 falls inside the 0xf mask, so the next pass
    // rereads both flags.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so other pending bits are dropped. 0x8 alone still satisfies
      // every 0xf check, so the next pass recomputes the root visibility.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
