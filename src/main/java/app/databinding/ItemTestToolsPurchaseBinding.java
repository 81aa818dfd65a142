package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one purchase row in the test tools list, with a title and a subtitle.
 */
public abstract class ItemTestToolsPurchaseBinding extends ViewDataBinding {
    /**
     * Set in a static block, so it is not a compile-time constant and is read at run time as 0.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * @param _bindingComponent The binding component containing synthetic bindings for included layouts.
     * @param _root             The root view of the inflated layout.
     * @param _localFieldCount  The number of fields holding observable references.
     */
    public ItemTestToolsPurchaseBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TextView titleView, TextView subtitleView) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
