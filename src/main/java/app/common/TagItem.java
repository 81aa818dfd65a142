package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

import app.core.client.databinding.ItemTagBinding;

import java.util.List;

/**
 * Tag chip whose colours follow its content type; the Context is kept only to resolve colour
 * resources.
 */
public final class TagItem extends d.g.a.t.a {
    public final Context context;
    public final String name;
    public final ContentType type;

    @Override
    public void m(l.y.a binding, List payloads) {
        ItemTagBinding tagBinding = (ItemTagBinding) binding;
        p.p.c.h.e(tagBinding, "binding");
        p.p.c.h.e(payloads, "payloads");
        TextView textView = tagBinding.itemTagTitle;
        p.p.c.h.d(textView, "binding.itemTagTitle");
        textView.setText(this.name);
        // Ordinals 0, 1 and 2 are taken as blog, recipe and workout, matching the colour pairs
        // below. Reordering ContentType would silently swap colours.
        int ordinal = this.type.ordinal();
        // Any other ordinal leaves the colours unchanged, so a recycled view can keep the colours
        // of the tag it showed before.
        if (ordinal == 0) {
            tagBinding.itemTagTitle.setTextColor(l.h.c.a.b(this.context, R.color.blog_main));
            tagBinding.itemTagTitle.setBackgroundColor(l.h.c.a.b(this.context, R.color.blog_secondary));
        } else if (ordinal == 1) {
            tagBinding.itemTagTitle.setTextColor(l.h.c.a.b(this.context, R.color.recipe_main));
            tagBinding.itemTagTitle.setBackgroundColor(l.h.c.a.b(this.context, R.color.recipe_secondary));
        } else if (ordinal == 2) {
            tagBinding.itemTagTitle.setTextColor(l.h.c.a.b(this.context, R.color.workout_main));
            tagBinding.itemTagTitle.setBackgroundColor(l.h.c.a.b(this.context, R.color.workout_secondary));
        }
    }

    @Override
    public l.y.a n(LayoutInflater inflater, ViewGroup parent) {
        p.p.c.h.e(inflater, "inflater");
        ItemTagBinding bind = (ItemTagBinding) ViewDataBinding.i(inflater, R.layout.item_tag, parent, false, null);
        p.p.c.h.d(bind, "ItemTagBinding.inflate(inflater, parent, false)");
        return bind;
    }

    @Override
    public int j() {
        // The title view id serves as the view type, so tag rows recycle only with other tag rows.
        return R.id.item_tag_title;
    }

    /**
     * All three arguments are checked for null here, so bind can read type without a null check.
     */
    public TagItem(Context context, String name, ContentType contentType) {
        p.p.c.h.e(context, "context");
        p.p.c.h.e(name, "name");
        p.p.c.h.e(contentType, "contentType");
        this.context = context;
        this.name = name;
        this.type = contentType;
    }
}
