/*
 * A FastAdapter item that shows a tag name as a coloured chip. bindView picks the text and
 * background colour pair from the ordinal of the tag's content type, and resolves the colour
 * resources through the context kept from construction. createBinding inflates the tag layout, and
 * getType keeps tag rows in their own recycle pool.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennelia.pam.R;

import app.databinding.TextViewBaseBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;

public final class TagItem extends AbstractBindingItem {
    /**
     * Held for the item's whole life, because bindView resolves colour resources with it on every
     * bind, not only at construction.
     */
    public final Context context;
    public final String name;
    /**
     * Only ordinals 0, 1 and 2 set colours. Any other ordinal leaves a recycled view with the
     * colours it had from its previous tag.
     */
    public final ContentType type;

    @Override
    public void bindView(ViewBinding binding, List payloads) {
        TextViewBaseBinding tagBinding = (TextViewBaseBinding) binding;
        Intrinsics.checkNotNullParameter(tagBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TextView textView = tagBinding.text;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemTagTitle");
        textView.setText(this.name);
        // Ordinal 0 uses the blog pair, 1 the recipe pair and 2 the workout pair. For example, a
        // type with ordinal 1 gets recipe_main text on a recipe_secondary background.
        int ordinal = this.type.ordinal();
        if (ordinal == 0) {
            tagBinding.text.setTextColor(ContextCompat.getColor(this.context, R.color.blog_main));
            tagBinding.text.setBackgroundColor(ContextCompat.getColor(this.context, R.color.blog_secondary));
        } else if (ordinal == 1) {
            tagBinding.text.setTextColor(ContextCompat.getColor(this.context, R.color.recipe_main));
            tagBinding.text.setBackgroundColor(ContextCompat.getColor(this.context, R.color.recipe_secondary));
        } else if (ordinal == 2) {
            tagBinding.text.setTextColor(ContextCompat.getColor(this.context, R.color.workout_main));
            tagBinding.text.setBackgroundColor(ContextCompat.getColor(this.context, R.color.workout_secondary));
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row when it places
        // it.
        TextViewBaseBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_tag, parent, false);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemTagBinding.inflate(inflater, parent, false)");
        return bind;
    }

    @Override
    public int getType() {
        // Used as the view-type id, so only other tag rows reuse this layout.
        return R.id.item_tag_title;
    }

    public TagItem(Context context, String name, ContentType contentType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.context = context;
        this.name = name;
        this.type = contentType;
    }
}
