/*
 * Concrete binding for a what's-new screen that finds its close button, wave image, title,
 * ViewPager2 and dots indicator through VIEW_IDS. It stores a view model but binds no values or
 * observers, so executeBindings only clears the pending bits and onFieldChange always returns
 * false.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.whatsnew.WhatsNewViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class WhatsNewBindingImpl extends WhatsNewBinding {

  /**
   * View ids map to slots 1 to 5 of a six-slot array; slot 0 holds the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.close_button, 1);
    VIEW_IDS.put(R.id.title_wave_image_view, 2);
    VIEW_IDS.put(R.id.title, 3);
    VIEW_IDS.put(R.id.viewpager, 4);
    VIEW_IDS.put(R.id.view_pager_indicator, 5);
  }

  public long dirtyFlags;

  public WhatsNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private WhatsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the view type the super constructor expects: 1 close button, 3 title, 2
    // wave image, 5 indicator, 4 pager.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[2], (DotsIndicator) bindings[5], (ViewPager2) bindings[4]);
    // -1 marks everything dirty until invalidateAll sets 0x2.
    this.dirtyFlags = -1L;
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clears the pending bits; no view takes a bound value.
    synchronized(this) {
        dirtyFlags = 0L;
    }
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(WhatsNewViewModel ViewModel) {
    // Stores the view model only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }
}
