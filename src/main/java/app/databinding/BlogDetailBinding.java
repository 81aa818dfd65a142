/*
 * Abstract data-binding base that exposes the included blog-detail, error and premium-content
 * bindings and a loading animation as final fields. It keeps the current BlogDetailViewModel in
 * mViewModel, which getViewModel reads and which subclasses assign by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel;
import com.fennelia.pam.ui.common.LoadingAnimation;

public abstract class BlogDetailBinding extends ViewDataBinding {

    public final AbstractBlogDetailBinding layoutBlogDetail;

    public final ErrorLayoutBinding layoutError;

    public final LayoutPremiumContentBinding layoutPremiumContent;

    public final LoadingAnimation loadingAnimation;

    /**
     * Public and non-final, so getViewModel returns whatever was last assigned here, and null
     * before any assignment.
     */
    public BlogDetailViewModel mViewModel;

    public BlogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, AbstractBlogDetailBinding layoutBlogDetail
        , ErrorLayoutBinding layoutError, LayoutPremiumContentBinding layoutPremiumContent
        , LoadingAnimation loadingAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBlogDetail = layoutBlogDetail;
        this.layoutError = layoutError;
        this.layoutPremiumContent = layoutPremiumContent;
        this.loadingAnimation = loadingAnimation;
    }

    public BlogDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(BlogDetailViewModel viewModel);
}
