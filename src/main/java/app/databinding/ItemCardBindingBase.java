/*
 * Exposes the views of an item card as final fields fixed in the constructor: three image views
 * (icon, badge and action), a label and the ConstraintLayout container. Subclasses supply views
 * that are already located, and this class only forwards the component, root and observable-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView iconView;

    public final ImageView badgeImage;

    public final ConstraintLayout containerLayout;

    public final ImageView actionImage;

    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Callers must pass the views in exactly this order; three of them share the ImageView type,
     * so a swapped argument would still compile.
     */
    public ItemCardBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          ImageView iconView,
                          ImageView badgeImage,
                          ConstraintLayout containerLayout,
                          ImageView actionImage,
                          TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeImage = badgeImage;
        this.containerLayout = containerLayout;
        this.actionImage = actionImage;
        this.labelText = labelText;
    }

}
