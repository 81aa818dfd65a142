/*
 * Abstract binding for a legal-text screen that exposes the body and title text views and holds a
 * legal view model with a getter. A subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.legal.LegalViewModel;

public abstract class LegalBase extends ViewDataBinding {

  public final TextView body;

  public final TextView title;

  public LegalBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView body, View headerBackground, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.title = title;
  }
  /**
   * Holds what setViewModel stores; getViewModel returns it as is, or null if none was set.
   */
  public LegalViewModel mViewModel;

  public LegalViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(LegalViewModel viewModel);

}
