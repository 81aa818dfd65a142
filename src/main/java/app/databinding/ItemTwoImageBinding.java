/*
 * Abstract binding that exposes two image views, a container and a label from its layout as final
 * fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoImageBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static initializer; being final, it cannot be reassigned.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Constructor
    public ItemTwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView startIcon
        , android.widget.ImageView endIcon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
        this.label = label;
    }

    // Final
    @NonNull
    public final android.widget.ImageView startIcon;
    @NonNull
    public final android.widget.ImageView endIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView label;
}
