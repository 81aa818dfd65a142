package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;
import com.fennelia.pam.data.appconfig.objects.FilterGroup;

import app.common.ContentType;
import app.databinding.FilterGroupBindingBase;

import java.util.List;

import p.p.c.h;

/**
 * Card for one filter group: its title plus a flex-wrapped list of chips, one per filter.
 */
public final class FilterGroupItem extends d.g.a.t.a {
    /**
     * Replaced on every bind. The instance created here only serves until the first bind.
     */
    public d.g.a.b<FilterItem> adapter = new d.g.a.b<>();
    public final Context context;
    public final ContentType contentType;
    public final FilterGroup group;

    public FilterGroupItem(Context context, ContentType contentType, FilterGroup filterGroup) {
        h.e(context, "context");
        h.e(filterGroup, "filterGroup");
        this.context = context;
        this.contentType = contentType;
        this.group = filterGroup;
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_filter_group_layout;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a binding, List list) {
        FilterGroupBindingBase viewBinding = (FilterGroupBindingBase) binding;
        h.e(viewBinding, "binding");
        h.e(list, "payloads");
        TextView textView = viewBinding.titleText;
        h.d(textView, "binding.itemFilterGroupTitle");
        textView.setText(this.group.getText());
        viewBinding.recyclerView.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        flexboxLayoutManager.E1(0);
        flexboxLayoutManager.F1(1);
        RecyclerView recyclerView = viewBinding.recyclerView;
        h.d(recyclerView, "binding.itemFilterGroupRecyclerView");
        recyclerView.setLayoutManager(flexboxLayoutManager);
        d.g.a.s.a itemAdapter = new d.g.a.s.a<>(null, 1);
        h.f(itemAdapter, "adapter");
        // Each bind creates a new adapter and item list, so the chips are rebuilt from the group
        // instead of being kept from an earlier bind.
        d.g.a.b<FilterItem> fastAdapter = new d.g.a.b<>();
        fastAdapter.v(0, itemAdapter);
        this.adapter = fastAdapter;
        // The handler is attached before the adapter is set on the list. It looks up this.adapter
        // only when a click arrives.
        fastAdapter.k = new FilterClickHandler(this);
        RecyclerView recyclerView2 = viewBinding.recyclerView;
        h.d(recyclerView2, "binding.itemFilterGroupRecyclerView");
        recyclerView2.setAdapter(this.adapter);
        List<Filter> filters = this.group.getFilters();
        // A group with no filter list still shows its title, just with no chips.
        if (filters == null) {
            filters = p.l.h.e_2;
        }
        for (Filter filter : filters) {
            // Each FilterItem wraps the group's own Filter object. Toggling a chip therefore
            // changes the selection stored in this group, which is what FilterBadgeKt counts.
            itemAdapter.J(new FilterItem[]{new FilterItem(this.context, this.contentType, filter)});
        }
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = FilterGroupBindingBase.classInit;
        l.k.c component = l.k.e.a;
        FilterGroupBindingBase inflate = (FilterGroupBindingBase) ViewDataBinding.i(layoutInflater, R.layout.item_filter_group, viewGroup, false, null);
        h.d(inflate, "ItemFilterGroupBinding.i…(inflater, parent, false)");
        return inflate;
    }
}
