/*
 * Abstract binding base for a planner content item. It holds seven views (five ImageViews, a
 * ConstraintLayout and a TextView) as public final fields and offers an inflate helper for the
 * item_planner_content layout.
 */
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

public abstract class ItemPlannerContentBinding extends ViewDataBinding {

    public final ImageView itemPlannerContentAdd;

    public final ImageView itemPlannerContentIcon;

    public final ImageView itemPlannerContentImage;

    public final ConstraintLayout itemPlannerContentLayout;

    public final ImageView itemPlannerContentLocked;

    public final ImageView itemPlannerContentSwapPlan;

    public final TextView itemPlannerContentTitle;

    /**
     * Fields are filled by argument position, not by parameter name. The first ImageView becomes
     * itemPlannerContentAdd, the third becomes itemPlannerContentImage, and the last TextView
     * becomes itemPlannerContentTitle, so reordering parameters without reordering these
     * assignments swaps views.
     */
    public ItemPlannerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, ImageView icon, ImageView badge, ConstraintLayout rootLayout
        , ImageView arrow, ImageView status, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPlannerContentAdd = image;
        this.itemPlannerContentIcon = icon;
        this.itemPlannerContentImage = badge;
        this.itemPlannerContentLayout = rootLayout;
        this.itemPlannerContentLocked = arrow;
        this.itemPlannerContentSwapPlan = status;
        this.itemPlannerContentTitle = text;
    }

    /**
     * Inflates item_planner_content into root, attaching it only when attachToRoot is true, and
     * passes null as the binding component. The cast throws ClassCastException if the layout's
     * binding is of another class.
     */
    public static ItemPlannerContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemPlannerContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_planner_content, root, attachToRoot, null);
    }
}
