package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

import app.core.client.databinding.ItemSearchResultBinding;

import java.util.List;

/**
 * List row that shows one search result string; it has no behaviour beyond binding that text.
 */
public final class SearchResultItem extends d.g.a.t.a {
    public final String text;

    @Override
    public void m(l.y.a binding, List payloads) {
        ItemSearchResultBinding searchResultBinding = (ItemSearchResultBinding) binding;
        p.p.c.h.e(searchResultBinding, "binding");
        p.p.c.h.e(payloads, "payloads");
        TextView textView = searchResultBinding.itemSearchResultText;
        p.p.c.h.d(textView, "binding.itemSearchResultText");
        // The payloads list is checked for null but never read, so every bind replaces the whole
        // text.
        textView.setText(this.text);
    }

    @Override
    public l.y.a n(LayoutInflater inflater, ViewGroup parent) {
        p.p.c.h.e(inflater, "inflater");
        // Inflated without attaching to parent, since the adapter adds the row view itself.
        ItemSearchResultBinding bind = (ItemSearchResultBinding) ViewDataBinding.i(inflater, R.layout.item_search_result, parent, false, null);
        p.p.c.h.d(bind, "ItemSearchResultBinding.\u2026(inflater, parent, false)");
        return bind;
    }

    public SearchResultItem(Context context, String text) {
        p.p.c.h.e(context, "context");
        p.p.c.h.e(text, "text");
        this.text = text;
    }

    @Override
    public int j() {
        // The layout id doubles as the item's view type, so all search rows share one recycled
        // view pool.
        return R.id.item_search_result_layout;
    }
}
