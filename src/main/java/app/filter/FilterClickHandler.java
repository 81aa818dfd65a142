/*
 * Click listener for the filter chips inside one group. It flips the clicked filter's selected
 * flag and asks the group's adapter to redraw just that chip, which then rebinds with the new
 * style.
 */
package app.filter;

import android.view.View;

import com.fennelia.pam.data.appconfig.objects.Filter;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterClickHandler extends Lambda<Boolean> implements Function4<View, IAdapter<FilterItem>, FilterItem, Integer, Boolean> {
    /**
     * The group whose current adapter is notified after each toggle.
     */
    public final FilterGroupItem groupItem;

    public FilterClickHandler(FilterGroupItem groupItem) {
        // 4 is the lambda's arity, matching Function4.
        super(4);
        this.groupItem = groupItem;
    }

    @Override
    public Boolean invoke(View view, IAdapter<FilterItem> adapter, FilterItem item, Integer position) {
        View clickedView = view;
        IAdapter iAdapter = adapter;
        FilterItem filterItem = item;
        int index = position.intValue();
        Intrinsics.checkNotNullParameter(iAdapter, "adapter");
        Intrinsics.checkNotNullParameter(filterItem, "item");
        Filter filter = filterItem.filter;
        Boolean isSelected = filter.isSelected();
        // A null flag is treated as false, so the first click on a filter whose flag was never set
        // selects it.
        filter.setSelected(Boolean.valueOf(!(isSelected != null ? isSelected.booleanValue() : false)));
        // Reads the adapter field at click time, so it targets whichever adapter the group's
        // latest bindView installed. Only the single clicked position is refreshed.
        this.groupItem.adapter.notifyAdapterItemRangeChanged(index, 1, null);
        // Returns false to FastAdapter rather than reporting the click as handled.
        return Boolean.FALSE;
    }
}
