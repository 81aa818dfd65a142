/*
 * Keeps the "what's new" screen's close button, container, title, wave image, page indicator and
 * ViewPager2, together with the WhatsNewViewModel. The getter returns whatever the subclass's
 * setViewModel last stored in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelia.pam.ui.whatsnew.WhatsNewViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Base binding of the "what's new" pager screen (fragment_whats_new).
 */
public abstract class WhatsNewBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public final ConstraintLayout container;

  public final TextView title;

  public final ImageView titleWaveImageView;

  public final DotsIndicator dotsIndicator;

  public final ViewPager2 viewpager;

  public WhatsNewViewModel mViewModel;

  /**
   * The viewPagerIndicator parameter is stored as dotsIndicator.
   */
  public WhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ConstraintLayout container, TextView title, ImageView titleWaveImageView, DotsIndicator viewPagerIndicator, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.title = title;
    this.titleWaveImageView = titleWaveImageView;
    this.dotsIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  /**
   * Returns null until a view model has been set.
   */
  public WhatsNewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(WhatsNewViewModel viewModel);
}
