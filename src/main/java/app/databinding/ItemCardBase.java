/*
 * Abstract binding for a card item layout that holds the card's icon, its ConstraintLayout
 * container and its title. It declares no view model; DEFAULT_VALUE is fixed at 0 by a static
 * initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ImageView icon;

  public final ConstraintLayout container;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemCardBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemCardIcon, ConstraintLayout itemCardRoot, TextView itemCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = itemCardIcon;
    this.container = itemCardRoot;
    this.title = itemCardTitle;
  }
}
