/*
 * Keeps the image and title of the empty blog list and the BlogsViewModel it is bound to; the
 * subclass implements setViewModel, which stores the model in mViewModel and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.blogs.BlogsViewModel;

/**
 * Base binding for the empty blog list (layout_blogs_empty); only image and title are kept.
 */
public abstract class LayoutBlogsEmptyBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView title;

    public BlogsViewModel mViewModel;

    public LayoutBlogsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    public abstract void setViewModel(BlogsViewModel viewModel);
}
