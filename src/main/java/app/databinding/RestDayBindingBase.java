/*
 * Base for the rest-day item binding. It takes the item's views in a fixed order and keeps the
 * first image view and the ConstraintLayout as public final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RestDayBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout;

    public RestDayBindingBase(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 ImageView imageView,
                                 ImageView restDayImage,
                                 ConstraintLayout constraintLayout,
                                 TextView titleText) {
        // The component, root and observable-field count go to ViewDataBinding before any field is
        // set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
    }

}
