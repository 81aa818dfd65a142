/*
 * Keeps typed references to an image card's ImageView and its ConstraintLayout container, set once
 * in the constructor after ViewDataBinding has been given the component, root and observable-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView imageView;

    public final ConstraintLayout containerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageCardBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          ImageView imageView,
                          ConstraintLayout containerLayout) {
        // Java requires the super call to come first; the fields are assigned after it and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

}
