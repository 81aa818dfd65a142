package app.ui.whatsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.WhatsNewPage;

import app.common.ContentType;
import app.databinding.ItemWhatsNewBinding;

import java.util.List;

import d.g.a.t.AbstractBindingItem;
import l.h.c.ContextCompat;

import p.p.c.Intrinsics;

/**
 * One page of the what's-new list: title, description and an animation, with the title tinted by
 * content type.
 */
public final class WhatsNewItem extends AbstractBindingItem<ItemWhatsNewBinding> {
    public final Context context;
    public final WhatsNewPage whatsNewPage;

    public WhatsNewItem(Context context, WhatsNewPage whatsNewPage) {
        Intrinsics.e(context, "context");
        Intrinsics.e(whatsNewPage, "whatsNewPage");
        this.context = context;
        this.whatsNewPage = whatsNewPage;
    }

    @Override
    public int j() {
        // This id is shared with the recipe step item, so both report the same type to the
        // adapter.
        return R.id.item_recipe_step_layout;
    }

    @Override
    public void bindView(ItemWhatsNewBinding binding, List<? extends Object> payloads) {
        Intrinsics.e(binding, "binding");
        Intrinsics.e(payloads, "payloads");
        TextView textView = binding.title;
        Intrinsics.d(textView, "binding.title");
        textView.setText(this.whatsNewPage.getHeadline());
        textView = binding.description;
        Intrinsics.d(textView, "binding.description");
        textView.setText(this.whatsNewPage.getSubhead());
        // A null content type, or one outside these three, leaves the title colour unchanged,
        // which a recycled view may carry over from its previous page.
        ContentType c = this.whatsNewPage.getContentType();
        if (c != null) {
            switch (c) {
                case WORKOUT:
                    binding.title.setTextColor(ContextCompat.b(this.context, R.color.workout_main));
                    break;
                case RECIPE:
                    binding.title.setTextColor(ContextCompat.b(this.context, R.color.recipe_main));
                    break;
                case BLOG:
                    binding.title.setTextColor(ContextCompat.b(this.context, R.color.blog_main));
                    break;
            }
        }
        // The animation is loaded by asset name from the page, so the name must match a bundled
        // asset.
        binding.animationView.setAnimation(this.whatsNewPage.getLottieAssetName());
    }

    @Override
    public ItemWhatsNewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.e(inflater, "inflater");
        // attachToRoot is false because the list adds the view to its parent itself.
        ItemWhatsNewBinding b = ItemWhatsNewBinding.inflate(inflater, parent, false);
        Intrinsics.d(b, "ItemWhatsNewBinding.infl…(inflater, parent, false)");
        return b;
    }
}
