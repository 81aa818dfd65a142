/*
 * A FastAdapter list item that shows one search result string. createBinding inflates the result
 * row layout, and bindView copies the stored text into that row's text view each time the row is
 * bound. getType gives the adapter a view-type id, so these rows are recycled only among
 * themselves.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennelia.pam.R;

import app.databinding.SearchResultBindingBase;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;

public final class SearchResultItem extends AbstractBindingItem<ViewBinding> {
    /**
     * Set once in the constructor, which rejects null, and written into the row unchanged on every
     * bind.
     */
    public final String text;

    @Override
    public void bindView(ViewBinding binding, List payloads) {
        // The adapter passes back the binding that createBinding returned, so this cast holds only
        // while createBinding keeps returning this binding type.
        SearchResultBindingBase searchResultBinding = (SearchResultBindingBase) binding;
        Intrinsics.checkNotNullParameter(searchResultBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TextView textView = searchResultBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemSearchResultText");
        textView.setText(this.text);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing the parent with false lets the row use the parent's layout params without
        // attaching it, because the list attaches the row itself.
        SearchResultBindingBase bind = DataBindingUtil.inflate(inflater, R.layout.item_search_result, parent, false);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemSearchResultBinding.\u2026(inflater, parent, false)");
        return bind;
    }

    public SearchResultItem(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public int getType() {
        return R.id.item_search_result_layout;
    }
}
