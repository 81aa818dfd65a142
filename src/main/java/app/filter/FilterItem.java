package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;

import app.common.ContentType;
import app.databinding.ItemFilterBinding;

import java.util.List;

import p.p.c.h;

public final class FilterItem extends d.g.a.t.a {
    public final Context context;
    public final ContentType contentType;
    public final Filter filter;

    public FilterItem(Context context, ContentType contentType, Filter filter) {
        h.e(context, "context");
        h.e(filter, "filter");
        this.context = context;
        this.contentType = contentType;
        this.filter = filter;
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_filter_layout;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a binding, List list) {
        ItemFilterBinding viewBinding = (ItemFilterBinding) binding;
        h.e(viewBinding, "binding");
        h.e(list, "payloads");
        TextView textView = viewBinding.filterTextview;
        h.d(textView, "binding.filterTextview");
        textView.setText(this.filter.getText());
        // Only an explicit TRUE counts as selected. Null and FALSE both get the borderless,
        // secondary-coloured style.
        if (!h.a(this.filter.isSelected(), Boolean.TRUE)) {
            TextView textView2 = viewBinding.filterTextview;
            h.d(textView2, "binding.filterTextview");
            Object lock = l.h.c.a.a;
            textView2.setBackground(this.context.getDrawable(R.drawable.filter_no_border));
            viewBinding.filterTextview.setTextColor(l.h.c.a.b(this.context, R.color.text_secondary));
        } else if (this.contentType != null) {
            // Relies on the ContentType declaration order, the same mapping FilterBadgeKt uses: 0
            // is blog, 1 recipe, 2 workout. Reordering the enum changes which colours appear.
            int ordinal = this.contentType.ordinal();
            if (ordinal == 0) {
                TextView textView3 = viewBinding.filterTextview;
                h.d(textView3, "binding.filterTextview");
                Object lock = l.h.c.a.a;
                textView3.setBackground(this.context.getDrawable(R.drawable.filter_blog_border));
                viewBinding.filterTextview.setTextColor(l.h.c.a.b(this.context, R.color.blog_main));
            } else if (ordinal == 1) {
                TextView textView4 = viewBinding.filterTextview;
                h.d(textView4, "binding.filterTextview");
                Object lock = l.h.c.a.a;
                textView4.setBackground(this.context.getDrawable(R.drawable.filter_recipe_border));
                viewBinding.filterTextview.setTextColor(l.h.c.a.b(this.context, R.color.recipe_main));
            } else if (ordinal == 2) {
                TextView textView5 = viewBinding.filterTextview;
                h.d(textView5, "binding.filterTextview");
                Object lock = l.h.c.a.a;
                textView5.setBackground(this.context.getDrawable(R.drawable.filter_workout_border));
                viewBinding.filterTextview.setTextColor(l.h.c.a.b(this.context, R.color.workout_main));
            }
        }
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        // Touches the binding class so its static initialisation runs before inflating.
        int classInit = ItemFilterBinding.classInit;
        l.k.c component = l.k.e.a;
        ItemFilterBinding inflate = (ItemFilterBinding) ViewDataBinding.i(layoutInflater, R.layout.item_filter, viewGroup, false, null);
        h.d(inflate, "ItemFilterBinding.inflate(inflater, parent, false)");
        return inflate;
    }
}
