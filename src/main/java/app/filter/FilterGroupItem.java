/*
 * RecyclerView row for one filter group: a title above a wrapping, left-to-right flow of
 * selectable filter chips. Each bind creates a fresh FastAdapter with a single ItemAdapter, wires
 * a FilterClickHandler back to this item and fills it with one FilterItem per filter in the group.
 * Selection state is kept on the group's Filter objects, which the chips and the click handler
 * share by reference, so it survives rebinds of this row.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;
import com.fennelia.pam.data.appconfig.objects.FilterGroup;

import app.common.ContentType;
import app.databinding.FilterGroupBindingBase;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupItem extends AbstractBindingItem<FilterGroupBindingBase> {
    /**
     * Replaced on every bind. FilterClickHandler reads this field, so it must hold the adapter
     * currently attached to the RecyclerView.
     */
    public FastAdapter<FilterItem> adapter = new FastAdapter<>();
    public final Context context;
    public final ContentType contentType;
    /**
     * Source of the title and the filters; chip clicks change its Filter objects in place.
     */
    public final FilterGroup group;

    public FilterGroupItem(Context context, ContentType contentType, FilterGroup filterGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterGroup, "filterGroup");
        this.context = context;
        this.contentType = contentType;
        this.group = filterGroup;
    }

    @Override
    public int getType() {
        // This resource id serves as the view type, so FastAdapter only recycles views between
        // items of this kind.
        return R.id.item_filter_group_layout;
    }

    @Override
    public void bindView(FilterGroupBindingBase binding, List<? extends Object> list) {
        FilterGroupBindingBase viewBinding = binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        TextView textView = viewBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemFilterGroupTitle");
        textView.setText(this.group.getText());
        // Declares that changes to the adapter's content do not change the RecyclerView's own
        // size, so item updates need no relayout of the list itself.
        viewBinding.recyclerView.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        // In the flexbox constants 0 is row direction and 1 is wrap, so chips run left to right
        // and break onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        RecyclerView recyclerView = viewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.itemFilterGroupRecyclerView");
        recyclerView.setLayoutManager(flexboxLayoutManager);
        ItemAdapter<FilterItem> itemAdapter = new ItemAdapter<>();
        Intrinsics.checkNotNullExpressionValue(itemAdapter, "adapter");
        FastAdapter<FilterItem> fastAdapter = new FastAdapter<>();
        // The item adapter is registered at order 0 before any items are added to it.
        fastAdapter.addAdapter(0, itemAdapter);
        this.adapter = fastAdapter;
        // The handler keeps a reference to this item, not to fastAdapter, so it always reads the
        // adapter field at click time.
        fastAdapter.setOnClickListener(new FilterClickHandler(this));
        RecyclerView recyclerView2 = viewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.itemFilterGroupRecyclerView");
        recyclerView2.setAdapter(this.adapter);
        List<Filter> filters = this.group.getFilters();
        // A group with no filter list shows only its title.
        if (filters == null) {
            filters = (List) EmptyList.INSTANCE;
        }
        for (Filter filter : filters) {
            // Each filter gets its own chip that shares this row's context and content type. The
            // Filter object is passed by reference, so toggling a chip changes the group's own
            // filter.
            itemAdapter.add(new FilterItem[]{new FilterItem(this.context, this.contentType, filter)});
        }
    }

    @Override
    public FilterGroupBindingBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = FilterGroupBindingBase.DEFAULT_VALUE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the RecyclerView attaches the row itself.
        FilterGroupBindingBase inflate = (FilterGroupBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.item_filter_group, viewGroup, false, component);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemFilterGroupBinding.i…(inflater, parent, false)");
        return inflate;
    }
}
