package app.filter;

import android.view.View;

import com.fennelia.pam.data.appconfig.objects.Filter;

import p.p.b.r_2;
import p.p.c.h;
import p.p.c.i;

/**
 * Click handler for filter chips. It toggles the tapped filter's selection in place on the Filter
 * object.
 */
public final class FilterClickHandler extends i implements r_2<View, d.g.a.c<FilterItem>, FilterItem, Integer, Boolean> {
    public final FilterGroupItem groupItem;

    public FilterClickHandler(FilterGroupItem groupItem) {
        super(4);
        this.groupItem = groupItem;
    }

    @Override // p.p.b.r_2
    public Object a(Object view, Object adapter, Object item, Object position) {
        View clickedView = (View) view;
        d.g.a.c iAdapter = (d.g.a.c) adapter;
        FilterItem filterItem = (FilterItem) item;
        int index = ((Number) position).intValue();
        h.e(iAdapter, "adapter");
        h.e(filterItem, "item");
        Filter filter = filterItem.filter;
        Boolean isSelected = filter.isSelected();
        // A null selection is treated as unselected, so the first tap sets it to TRUE.
        filter.setSelected(Boolean.valueOf(!(isSelected != null ? isSelected.booleanValue() : false)));
        // groupItem.adapter is read at click time, so this uses the adapter created by the group's
        // most recent bind.
        this.groupItem.adapter.E(index, 1, null);
        return Boolean.FALSE;
    }
}
