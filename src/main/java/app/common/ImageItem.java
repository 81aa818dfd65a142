/*
 * List item that loads one image url into an image view, choosing a placeholder drawable from the
 * content type: blog, recipe or workout.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennelia.pam.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.ItemViewBaseBinding;
import app.glide.PlaceholderImageLoader;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;

public final class ImageItem extends AbstractBindingItem {
    public final ContentType contentType;
    public final String imageUrl;

    /**
     * The context is only null-checked and is not stored.
     */
    public ImageItem(Context context, String str, ContentType contentType2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        Intrinsics.checkNotNullParameter(contentType2, "contentType");
        this.imageUrl = str;
        this.contentType = contentType2;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates item_image through DataBindingUtil and treats it as the shared base binding
        // type, whose image view bindView uses.
        ItemViewBaseBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.item_image, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemImageBinding.inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding bVar, List list2) {
        int i;
        ItemViewBaseBinding itemImageBinding = (ItemViewBaseBinding) bVar;
        Intrinsics.checkNotNullParameter(itemImageBinding, "binding");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        // Ordinals follow ContentType's declaration order: 0 is blog, 1 is recipe, 2 is workout.
        int ordinal = this.contentType.ordinal();
        if (ordinal == 0) {
            i = R.drawable.empty_blogs_scaled_50;
        } else if (ordinal == 1) {
            i = R.drawable.empty_recipes_scaled_50;
        } else if (ordinal == 2) {
            i = R.drawable.empty_workouts_scaled_50;
        } else {
            // Cannot be reached with the three current constants; a new constant without a branch
            // would throw here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        Integer valueOf = Integer.valueOf(i);
        ImageView imageView = itemImageBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemViewImage");
        // Loading starts again on every bind, so a recycled view gets this item's url and
        // placeholder.
        new PlaceholderImageLoader(imageView, this.imageUrl, this.contentType, valueOf).loadInto();
    }

    @Override
    public int getType() {
        return R.id.item_image_layout;
    }
}
