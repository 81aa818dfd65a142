/*
 * Binds the blog detail screen to a BlogDetailViewModel. The loading animation follows the model's
 * isRefreshing value, and three included layouts (blog detail, error, premium content) receive the
 * same model. setViewModel, invalidateAll and onFieldChange record changes as bits in dirtyFlags.
 * executeBindings then takes those flags, recomputes only what they touch and runs the included
 * bindings last. Invalidation, pending checks and the lifecycle owner are forwarded to all three
 * included bindings.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel;
import com.fennelia.pam.ui.common.LoadingAnimation;

public class FragmentBlogDetailBindingImpl extends BlogDetailBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The view at slot 0 includes three layouts at slots 2, 3 and 4. The back button is found
        // by id into slot 5, and slot 1 holds the loading animation.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"layout_blog_detail", "layout_error", "layout_premium_content"},
                new int[]{2, 3, 4}, new int[]{R.layout.layout_blog_detail, R.layout.layout_error, R.layout.layout_premium_content});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.back_button, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    // Dirty Flag
    public long dirtyFlags = -1L;

    public FragmentBlogDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentBlogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots cover ids 0 to 3 in onFieldChange: the three included bindings
        // and isRefreshing.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.AbstractBlogDetailBinding) bindings[2]
            , (app.databinding.ErrorLayoutBinding) bindings[3]
            , (app.databinding.LayoutPremiumContentBinding) bindings[4]
            , (LoadingAnimation) bindings[1]
            );
        setContainedBinding(this.layoutBlogDetail);
        setContainedBinding(this.layoutError);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setContainedBinding(this.layoutPremiumContent);
        this.loadingAnimation.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops pending bits and sets 0x20, which lies in both the 0x38 and 0x30 masks.
                // The next pass therefore re-reads isRefreshing and sends the model to each
                // included layout again.
                dirtyFlags = 0x20L;
        }
        layoutBlogDetail.invalidateAll();
        layoutError.invalidateAll();
        layoutPremiumContent.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any flag set or any of its three included bindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBlogDetail.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutPremiumContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x10 also lies in both masks, so a new model, null included, recomputes the animation's
     * visibility and reaches the included layouts.
     */
    @Override
    public void setViewModel(@Nullable BlogDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwarded so the included layouts observe their LiveData with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutBlogDetail.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
        this.layoutPremiumContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot id n sets bit 1 << n. isRefreshing is registered at slot 3 in executeBindings, so it
     * maps to 0x8; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((app.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBlogDetail((app.databinding.AbstractBlogDetailBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPremiumContent((app.databinding.LayoutPremiumContentBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeLayoutError(app.databinding.ErrorLayoutBinding LayoutError, int fieldId) {
        // Any fieldId other than 0 leaves dirtyFlags unchanged and returns false. The other three
        // handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBlogDetail(app.databinding.AbstractBlogDetailBinding LayoutBlogDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPremiumContent(app.databinding.LayoutPremiumContentBinding LayoutPremiumContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsRefreshingBoolean = false;
        int viewModelIsRefreshingViewShowHide4HideHande = 0;
        LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        BlogDetailViewModel viewModel = this.mViewModel;

        // 0x38 covers isRefreshing 0x8, the model 0x10 and full invalidation 0x20. Example: a
        // model whose isRefreshing is true gives VISIBLE. False, a null value or no model gives
        // INVISIBLE, since safeUnbox maps null to false and registering null drops the old
        // observer.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateLiveDataRegistration(3, viewModelIsRefreshing);


            // read safeUnbox(viewModel.isRefreshing.getValue())
            viewModelIsRefreshingBoolean = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);

            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsRefreshingBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read safeUnbox(viewModel.isRefreshing.getValue()) ? View.VISIBLE : View.INVISIBLE
            viewModelIsRefreshingViewShowHide4HideHande = ((viewModelIsRefreshingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a model change or full invalidation pushes the model down, so an isRefreshing
        // change alone (0x8) updates only the animation.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutBlogDetail.setViewModel(viewModel);
            this.layoutError.setViewModel(viewModel);
            this.layoutPremiumContent.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.loadingAnimation.setVisibility(viewModelIsRefreshingViewShowHide4HideHande);
        }
        // Included bindings run after receiving the model, so they bind against the current one.
        executeBindingsOn(layoutBlogDetail);
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutPremiumContent);
    }
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutBlogDetail
        flag 2 (0x4L): layoutPremiumContent
        flag 3 (0x8L): viewModel.isRefreshing
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isRefreshing.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.isRefreshing.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end
    */
}
