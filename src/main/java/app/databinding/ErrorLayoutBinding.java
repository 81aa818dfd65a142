/*
 * Abstract binding for an error layout that keeps its icon and title views and a base view model;
 * a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.BaseViewModel;

public abstract class ErrorLayoutBinding extends ViewDataBinding {

  /**
   * Holds the view model passed to setViewModel for the subclass to read.
   */
  public BaseViewModel mViewModel;

  public final ImageView icon;

  public final TextView title;

  public ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutSavedPlanBody, ImageView layoutSavedPlanIcon, TextView layoutSavedPlanTitle, TextView layoutSavedPlanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = layoutSavedPlanIcon;
    this.title = layoutSavedPlanTitle;
  }
  public abstract void setViewModel(BaseViewModel viewModel);

}
