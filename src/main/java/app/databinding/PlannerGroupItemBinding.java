/*
 * Abstract binding for a planner group row. It holds the header and footer included bindings, the
 * name and count text views, the root layout and the nested item list, and it offers an inflate
 * helper.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

public abstract class PlannerGroupItemBinding extends ViewDataBinding {

    // Constructor
    public PlannerGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.ItemEmptyStateBinding groupHeader
        , android.widget.TextView groupName
        , android.widget.TextView groupCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView itemsList
        , app.databinding.RestDayBindingBase groupFooter
    ) {
        // Parameter and field names differ: groupName is stored in itemPlannerGroupDay, groupCount
        // in itemPlannerGroupDayCount and itemsList in itemPlannerGroupRecyclerview.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupHeader = groupHeader;
        this.itemPlannerGroupDay = groupName;
        this.itemPlannerGroupDayCount = groupCount;
        this.rootLayout = rootLayout;
        this.itemPlannerGroupRecyclerview = itemsList;
        this.groupFooter = groupFooter;
    }

    // Final
    @NonNull
    public final app.databinding.ItemEmptyStateBinding groupHeader;
    @NonNull
    public final android.widget.TextView itemPlannerGroupDay;
    @NonNull
    public final android.widget.TextView itemPlannerGroupDayCount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemPlannerGroupRecyclerview;
    @NonNull
    public final app.databinding.RestDayBindingBase groupFooter;

    // Methods
    @NonNull
    public static PlannerGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates R.layout.item_planner_group into root, attaching only when attachToRoot is
        // true, and casts the result. The layout must map to a PlannerGroupItemBinding, or the
        // cast throws ClassCastException.
        return (PlannerGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_planner_group, root, attachToRoot, null);
    }

}
