package app.blogs;

import android.content.Context;
import android.view.View;

import com.fennelia.pam.ui.blogs.detail.BlogDetailActivity;

import p.p.b.r_2;
import p.p.c.h;
import p.p.c.i;

public final class BlogClickHandler extends i implements r_2<View, d.g.a.c<BlogItem>, BlogItem, Integer, Boolean> {
    public final BlogsFragment fragment;

    public BlogClickHandler(BlogsFragment blogsFragment) {
        super(4);
        this.fragment = blogsFragment;
    }

    @Override
    public Boolean a(View view, d.g.a.c<BlogItem> adapter, BlogItem blogItem, Integer num) {
        num.intValue();
        h.e(adapter, "adapter");
        h.e(blogItem, "item");
        Context context = this.fragment.j();
        // With no context nothing opens. A null identifier is passed on as an empty string.
        if (context != null) {
            h.d(context, "it");
            String identifier = blogItem.blog.getIdentifier();
            BlogDetailActivity.start(context, identifier == null ? "" : identifier);
        }
        return Boolean.FALSE;
    }
}
