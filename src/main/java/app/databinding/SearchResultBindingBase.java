/*
 * Keeps typed references to a search-result row's ConstraintLayout and its text view, fixed in the
 * constructor after ViewDataBinding receives the component, root and observable-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout constraintLayout;

    /**
     * Final, so the same TextView instance is used for the whole life of the binding.
     */
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchResultBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          ConstraintLayout constraintLayout,
                          TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

}
