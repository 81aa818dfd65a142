/*
 * Holds the three views of a filter-group layout as public final fields, so subclasses and callers
 * reach them without lookups. The constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding and then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterGroupBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterGroupBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          ConstraintLayout constraintLayout,
                          RecyclerView recyclerView,
                          TextView titleText) {
        // The local field count is the number of observable fields the subclass tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
