/*
 * Declares the filter item's binding base, which stores the filter text view and the root
 * constraint layout handed in by its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initializer rather than at its declaration.
     */
    public static final int ZERO;
    public final TextView filterTextView;
    public final ConstraintLayout rootLayout;

    static {
        ZERO = 0;
    }

    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView filterTextView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTextView = filterTextView;
        this.rootLayout = rootLayout;
    }
}
