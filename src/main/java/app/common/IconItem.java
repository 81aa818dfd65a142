/*
 * List item that shows one drawable resource: createBinding inflates the icon layout, and bindView
 * sets the stored resource id on its image view.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennelia.pam.R;

import app.databinding.ItemIconBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;

public final class IconItem extends AbstractBindingItem {
    public final int iconRes;

    /**
     * The context is only checked for null and is not kept; i must be a drawable resource id.
     */
    public IconItem(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.iconRes = i;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ItemIconBinding inflate = ItemIconBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemIconBinding.inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding bVar, List list2) {
        ItemIconBinding itemIconBinding = (ItemIconBinding) bVar;
        Intrinsics.checkNotNullParameter(itemIconBinding, "binding");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        // Set on every bind, so a recycled view never keeps a previous item's icon.
        itemIconBinding.imageView.setImageResource(this.iconRes);
    }

    @Override
    public int getType() {
        // A distinct view type id, so icon rows are only recycled as icon rows.
        return R.id.item_icon_layout;
    }
}
