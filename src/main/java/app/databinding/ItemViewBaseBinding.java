/*
 * Base binding holding a layout's ConstraintLayout root and one ImageView as final fields, set
 * once by the constructor, which passes the component, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBaseBinding extends ViewDataBinding {public static final int NO_ID = 0;public final ConstraintLayout root;

    public final ImageView image;

    public ItemViewBaseBinding(Object bindingComponent, View view, int localFieldCount
        , ConstraintLayout root
        , ImageView image
        ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.image = image;
    }

}
