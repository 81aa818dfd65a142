/*
 * Click callback for blog list rows: when the fragment still has a context, it opens the blog
 * detail screen for the clicked item's blog identifier, or an empty identifier if the blog has
 * none, and always returns false.
 */
package app.blogs;

import android.content.Context;
import android.view.View;

import com.fennelia.pam.ui.blogs.detail.BlogDetailActivity;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlogClickHandler extends Lambda<Boolean> implements Function4<View, IAdapter<BlogItem>, BlogItem, Integer, Boolean> {
    public final BlogsFragment fragment;

    public BlogClickHandler(BlogsFragment blogsFragment) {
        super(4);
        this.fragment = blogsFragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter<BlogItem> adapter, BlogItem blogItem, Integer num) {
        num.intValue();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(blogItem, "item");
        Context context = this.fragment.getContext();
        // getContext() is null once the fragment is detached, and in that case the click does
        // nothing.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            String identifier = blogItem.blog.getIdentifier();
            BlogDetailActivity.start(context, identifier == null ? "" : identifier);
        }
        return Boolean.FALSE;
    }
}
