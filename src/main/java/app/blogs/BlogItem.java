/*
 * Builds one row of the blog list from a Blog: createBinding inflates the row layout and bindView
 * fills it from the blog's content and meta. Headline, label and the first mood image come from
 * the optional content, and each falls back to null when content is absent. The tag hides for an
 * empty label, and the lock icon depends on the purchase entitlement for the blog's virtual goods
 * identifiers.
 */
package app.blogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.blog.objects.Blog;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;

import app.billing.listener.IapManager;
import app.common.ContentType;
import app.databinding.ItemBlogBinding;
import app.glide.PlaceholderImageLoader;

import java.util.List;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BlogItem extends AbstractBindingItem<ItemBlogBinding> {
    public final Blog blog;

    public BlogItem(Blog blog) {
        Intrinsics.checkNotNullParameter(blog, "blog");
        this.blog = blog;
    }

    @Override
    public ItemBlogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The row is not attached here; the list attaches the returned view itself.
        ItemBlogBinding inflate = ItemBlogBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemBlogsBinding.inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void bindView(ItemBlogBinding bVar, List<? extends Object> list2) {
        ItemBlogBinding itemBlogBinding = bVar;
        Intrinsics.checkNotNullParameter(itemBlogBinding, "binding");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        TextView textView = itemBlogBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemBlogsTitle");
        Content content = this.blog.getContent();
        String str = null;
        textView.setText(content != null ? content.getHeadline() : null);
        TextView textView2 = itemBlogBinding.tag;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.itemBlogsTag");
        Content content2 = this.blog.getContent();
        textView2.setText(content2 != null ? content2.getLabel() : null);
        ImageView imageView = itemBlogBinding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemBlogsImage");
        Content content3 = this.blog.getContent();
        List<String> moodImages = content3 != null ? content3.getMoodImages() : null;
        if (moodImages != null) {
            // Only the first mood image is shown; an empty list yields null, just as a missing
            // list or missing content does.
            str = CollectionsKt.firstOrNull(moodImages);
        }
        // The loader gets a possibly null url, the blog content type and the empty-blogs drawable,
        // which is what ImageItem also passes for blogs.
        new PlaceholderImageLoader(imageView, str, ContentType.BLOG, Integer.valueOf(R.drawable.empty_blogs_scaled_50)).loadInto();
        TextView textView3 = itemBlogBinding.tag;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.itemBlogsTag");
        Content content4 = this.blog.getContent();
        String label = content4 != null ? content4.getLabel() : null;
        boolean z = true;
        // A null or empty label removes the tag entirely instead of leaving blank space.
        if (label == null || label.length() == 0) {
            z = false;
        }
        textView3.setVisibility(z ? View.VISIBLE : View.GONE);
        ImageView imageView2 = itemBlogBinding.locked;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.itemBlogsLocked");
        IapManager iapManager = IapManager.INSTANCE;
        Meta meta = this.blog.getMeta();
        // Entitled users get INVISIBLE (4), which hides the lock but keeps its space; everyone
        // else sees it with VISIBLE (0). The identifiers are null when the blog has no meta.
        imageView2.setVisibility(iapManager.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 4 : 0);
    }

    @Override
    public int getType() {
        // This id acts as the view type, so rows of this class are only recycled into views of the
        // same layout.
        return R.id.item_blogs_layout;
    }
}
