/*
 * Gives typed, final references to the views of one inflated layout on top of ViewDataBinding. The
 * constructor hands the binding component, root view and observed-field count to the base class.
 * It then stores each view argument in its field, including a nested binding for the empty-state
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFragmentBinding extends ViewDataBinding {
  public final View backgroundView;
  public final TextView subtitleView;
  public final View dividerView;
  public final ImageView imageView;
  public final TextView headerTextView;
  public final TextView detailView;
  public final WorkoutPlannerEmptyBinding emptyStateBinding;
  public final ImageView iconView;
  public final RecyclerView recyclerView;
  public final TextView titleView;

  // The first bound view is passed in but not kept in a field.
  public BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View unusedView, View backgroundView, TextView subtitleView, View dividerView,
      ImageView imageView, TextView headerTextView, TextView detailView,
      WorkoutPlannerEmptyBinding emptyStateBinding, ImageView iconView, RecyclerView recyclerView,
      TextView titleView) {
    // The local field count sizes the base class's table of observed fields, and subclasses
    // register observers by index below that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.headerTextView = headerTextView;
    this.detailView = detailView;
    this.emptyStateBinding = emptyStateBinding;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
