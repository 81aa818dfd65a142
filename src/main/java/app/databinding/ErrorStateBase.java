/*
 * Abstract binding for an error-state layout that exposes its icon and message views and a base
 * view model. A subclass supplies setViewModel and the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.BaseViewModel;

public abstract class ErrorStateBase extends ViewDataBinding {

  /**
   * Read by the subclass on each rebind; set it through setViewModel so a rebind is requested.
   */
  public BaseViewModel viewModel;

  public final ImageView icon;

  public final TextView message;

  public ErrorStateBase(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutErrorBody, ImageView layoutErrorIcon, TextView layoutErrorMessage, TextView layoutErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = layoutErrorIcon;
    this.message = layoutErrorMessage;
  }
  public abstract void setViewModel(BaseViewModel viewModel);

}
