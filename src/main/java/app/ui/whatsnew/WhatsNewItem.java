/*
 * Shows one "what's new" page as a FastAdapter binding item. createBinding inflates the layout,
 * and bindView then fills it. The page's headline goes into the title and its subhead into the
 * message. The title is coloured by the page's content type, and a Lottie animation is loaded by
 * asset name.
 */
package app.ui.whatsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.WhatsNewPage;

import app.common.ContentType;
import app.databinding.LottieLayoutBinding;

import java.util.List;

import androidx.core.content.ContextCompat;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewItem extends AbstractBindingItem<LottieLayoutBinding> {
    public final Context context;
    public final WhatsNewPage whatsNewPage;

    public WhatsNewItem(Context context, WhatsNewPage whatsNewPage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whatsNewPage, "whatsNewPage");
        this.context = context;
        this.whatsNewPage = whatsNewPage;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the view type. Items with the same value in one adapter are
        // expected to share the same binding layout.
        return R.id.item_recipe_step_layout;
    }

    @Override
    public void bindView(LottieLayoutBinding binding, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(this.whatsNewPage.getHeadline());
        textView = binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
        textView.setText(this.whatsNewPage.getSubhead());
        // A null content type, or one outside the three cases, leaves the title's colour
        // unchanged. On a recycled view that is the colour from its previous bind.
        ContentType c = this.whatsNewPage.getContentType();
        if (c != null) {
            switch (c) {
                case WORKOUT:
                    binding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.workout_main));
                    break;
                case RECIPE:
                    binding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.recipe_main));
                    break;
                case BLOG:
                    binding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.blog_main));
                    break;
            }
        }
        // The string is the name of an animation file in the app's assets, which the Lottie view
        // loads by that name.
        binding.animationView.setAnimation(this.whatsNewPage.getLottieAssetName());
    }

    @Override
    public LottieLayoutBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent set to false, because the RecyclerView attaches the row
        // view itself.
        LottieLayoutBinding b = LottieLayoutBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "ItemWhatsNewBinding.infl…(inflater, parent, false)");
        return b;
    }
}
