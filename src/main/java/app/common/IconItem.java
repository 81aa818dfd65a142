package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennelia.pam.R;

import app.databinding.ItemIconBinding;

import java.util.List;

/**
 * Row that shows a single drawable resource.
 */
public final class IconItem extends d.g.a.t.a {
    public final int iconRes;

    /**
     * context is checked but not kept. Only the resource id is stored, and it is applied on every
     * bind.
     */
    public IconItem(Context context, int i) {
        p.p.c.h.e(context, "context");
        this.iconRes = i;
    }

    @Override
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        p.p.c.h.e(layoutInflater, "inflater");
        ItemIconBinding inflate = ItemIconBinding.inflate(layoutInflater, viewGroup, false);
        p.p.c.h.d(inflate, "ItemIconBinding.inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void m(l.y.a bVar, List list2) {
        ItemIconBinding itemIconBinding = (ItemIconBinding) bVar;
        p.p.c.h.e(itemIconBinding, "binding");
        p.p.c.h.e(list2, "payloads");
        itemIconBinding.imageView.setImageResource(this.iconRes);
    }

    @Override
    public int j() {
        return R.id.item_icon_layout;
    }
}
