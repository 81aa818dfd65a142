package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

/**
 * Holder for a planner item row. It has no variables, so all binding is done from code through
 * these fields.
 */
public abstract class ItemPlannerContentBinding extends ViewDataBinding {

    public final ImageView image;

    public final ImageView icon;

    public final ImageView badge;

    public final ConstraintLayout rootLayout;

    public final ImageView arrow;

    public final ImageView status;

    public final TextView text;

    public ItemPlannerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, ImageView icon, ImageView badge, ConstraintLayout rootLayout
        , ImageView arrow, ImageView status, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.icon = icon;
        this.badge = badge;
        this.rootLayout = rootLayout;
        this.arrow = arrow;
        this.status = status;
        this.text = text;
    }

    /**
     * Inflates item_planner_content with a null binding component. The result is cast to this
     * type, so the layout must map to this class.
     */
    public static ItemPlannerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This local is not passed on; the inflate call below uses null.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemPlannerContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_planner_content, root, attachToRoot, null);
    }
}
