package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennelia.pam.R;

import app.databinding.ItemImageBinding;
import app.glide.PlaceholderImageLoader;

import java.util.List;

/**
 * Row showing one image from a URL, with a placeholder chosen by content type.
 */
public final class ImageItem extends d.g.a.t.a {
    public final ContentType contentType;
    public final String imageUrl;

    public ImageItem(Context context, String str, ContentType contentType2) {
        p.p.c.h.e(context, "context");
        // The URL must be non-null here, whereas BlogItem may pass a null one.
        p.p.c.h.e(str, "imageUrl");
        p.p.c.h.e(contentType2, "contentType");
        this.imageUrl = str;
        this.contentType = contentType2;
    }

    @Override
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        p.p.c.h.e(layoutInflater, "inflater");
        ItemImageBinding inflate = ItemImageBinding.inflate(layoutInflater, viewGroup, false);
        p.p.c.h.d(inflate, "ItemImageBinding.inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void m(l.y.a bVar, List list2) {
        int i;
        ItemImageBinding itemImageBinding = (ItemImageBinding) bVar;
        p.p.c.h.e(itemImageBinding, "binding");
        p.p.c.h.e(list2, "payloads");
        // Relies on the declaration order BLOG, RECIPE, WORKOUT in ContentType: reordering the
        // constants swaps the placeholders. The throw cannot be reached while there are exactly
        // three constants.
        int ordinal = this.contentType.ordinal();
        if (ordinal == 0) {
            i = R.drawable.empty_blogs_scaled_50;
        } else if (ordinal == 1) {
            i = R.drawable.empty_recipes_scaled_50;
        } else if (ordinal == 2) {
            i = R.drawable.empty_workouts_scaled_50;
        } else {
            throw new p.d_2();
        }
        Integer valueOf = Integer.valueOf(i);
        ImageView imageView = itemImageBinding.itemViewImage;
        p.p.c.h.d(imageView, "binding.itemViewImage");
        new PlaceholderImageLoader(imageView, this.imageUrl, this.contentType, valueOf).loadInto();
    }

    @Override
    public int j() {
        return R.id.item_image_layout;
    }
}
