package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one planner attribute row: an icon, a label and their container.
 */
public abstract class ItemPlannerAttributesBinding extends ViewDataBinding {
    /**
     * Assigned in a static block, so this is not a compile-time constant. Other classes read 0 at
     * run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * @param _bindingComponent The binding component containing synthetic bindings for included layouts.
     * @param _root             The root view of the inflated layout.
     * @param _localFieldCount  The number of fields holding observable references.
     */
    public ItemPlannerAttributesBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, ImageView imageView, ConstraintLayout container, TextView label) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.container = container;
        this.label = label;
    }

    public static ItemPlannerAttributesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (ItemPlannerAttributesBinding) ViewDataBinding.inflateInternal(inflater, com.fennelia.pam.R.layout.item_planner_attributes, root, attachToRoot, null);
    }
}
