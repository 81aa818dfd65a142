/*
 * Abstract binding for an empty-state layout that exposes its icon and title views and holds a
 * workouts view model. A subclass supplies setViewModel and the rebinding that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.workouts.WorkoutsViewModel;

public abstract class EmptyStateBase extends ViewDataBinding {

  /**
   * Read by the subclass on each rebind; assign it through setViewModel so that dirty bits are set
   * and a rebind is requested.
   */
  public WorkoutsViewModel viewModel;

  public final ImageView icon;

  public final TextView title;

  public EmptyStateBase(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutEmptyBody, ImageView layoutEmptyIcon, TextView layoutEmptyTitle, TextView layoutEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = layoutEmptyIcon;
    this.title = layoutEmptyTitle;
  }
  public abstract void setViewModel(WorkoutsViewModel viewModel);

}
