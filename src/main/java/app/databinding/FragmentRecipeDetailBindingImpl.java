/*
 * Binds a recipe-detail fragment layout whose root holds three included layouts (recipe detail,
 * error, premium content), a back button and a loading animation, each taken by index from the
 * mapped view array. Setting a RecipeDetailViewModel marks dirty bit 0x10 and requests a rebind.
 * executeBindings then passes the model to each included binding, observes its isRefreshing
 * LiveData, and shows the loading animation only while that value is true. Changes reported by the
 * included bindings or by the observed LiveData set their own dirty bits through onFieldChange.
 * Invalidation, pending checks, the lifecycle owner and binding execution all cascade to the three
 * included bindings.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fennelia.pam.R;

public class FragmentRecipeDetailBindingImpl extends FragmentRecipeDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0, the root, includes the three layouts at slots 2, 3 and 4, in
        // the order the names and layout ids are listed, so those three arrays must stay aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_recipe_detail", "layout_error", "layout_premium_content"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_recipe_detail,
                R.layout.layout_error,
                R.layout.layout_premium_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button is mapped to slot 5 by its id. Slots 0 and 1 (root and loading
        // animation) are passed on below without an entry in this table.
        sViewsWithIds.put(R.id.back_button, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecipeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields. Ids 0 to 2 are the three included
        // bindings and id 3 is viewModel.isRefreshing, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.LayoutRecipeDetailBinding) bindings[2]
            , (app.databinding.ErrorLayoutBinding) bindings[3]
            , (app.databinding.LayoutPremiumContentBinding) bindings[4]
            , (com.fennelia.pam.ui.common.LoadingAnimation) bindings[1]
            );
        // Records this binding as the container of each included binding; executeBindings below
        // then runs their bindings through executeBindingsInternal.
        if (this.layoutRecipeDetail != null) {
            this.layoutRecipeDetail.mContainingBinding = this;
        }
        if (this.layoutError != null) {
            this.layoutError.mContainingBinding = this;
        }
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on views that mapping has finished with.
        this.mboundView0.setTag(null);
        if (this.layoutPremiumContent != null) {
            this.layoutPremiumContent.mContainingBinding = this;
        }
        this.loadingAnimation.setTag(null);
        // Registering under R.id.dataBinding lets the root view be mapped back to this binding
        // object.
        root.setTag(R.id.dataBinding, this);
        // Starts fully dirty so the first pass sets every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit. It lies in both masks 0x38 and 0x30 in
                // executeBindings, so the next pass re-pushes the model and recomputes the loading
                // visibility. Assigning instead of OR-ing drops other pending bits, which 0x20
                // already covers.
                mDirtyFlags = 0x20L;
        }
        // Cascades to the included bindings so their views are rebuilt in the same pass.
        layoutRecipeDetail.invalidateAll();
        layoutError.invalidateAll();
        layoutPremiumContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if any included binding still has
            // pending work. The first true stops the remaining checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRecipeDetail.hasPendingBindings()) {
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

    @Override
    public void setViewModel(com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the LiveData observed by the included bindings follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutRecipeDetail.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutPremiumContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 to 2 are the included bindings and 3 is
        // isRefreshing. A true result asks for a rebind, and each handler sets its bit only when
        // fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((app.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRecipeDetail((app.databinding.LayoutRecipeDetailBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPremiumContent((app.databinding.LayoutPremiumContentBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(app.databinding.ErrorLayoutBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1, 0x2 and 0x4 fall outside both masks 0x30 and 0x38. A change in an
                    // included binding therefore triggers a pass that recomputes nothing of this
                    // binding's own and only runs the included bindings at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRecipeDetail(app.databinding.LayoutRecipeDetailBinding LayoutRecipeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPremiumContent(app.databinding.LayoutPremiumContentBinding LayoutPremiumContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is inside 0x38 but not 0x30, so an isRefreshing change updates the
                    // loading animation without re-pushing the model.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes arriving during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsRefreshingViewVISIBLEViewINVISIBLE = 0;
        LiveData viewModelIsRefreshing = null;
        com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshingGetValue = false;

        // Runs when the view model, its isRefreshing value or everything changed (bits 0x10, 0x8,
        // 0x20).
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // Points slot 3 at the current LiveData, replacing any earlier one. With a null
                // model, null is registered and safeUnbox turns the missing value into false.
                updateLiveDataRegistration(3, viewModelIsRefreshing);


                // read safeUnbox(viewModel.isRefreshing.getValue())
                viewModelIsRefreshingGetValue = safeUnbox(viewModelIsRefreshing != null ? (java.lang.Boolean) viewModelIsRefreshing.getValue() : null);

                // Bits 0x80 and 0x40 only record which branch was taken; they are set on the local
                // copy and not read again.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsRefreshingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // Example: isRefreshing true gives View.VISIBLE, while false or null gives
            // View.INVISIBLE, which still keeps the animation's layout space.
            viewModelIsRefreshingViewVISIBLEViewINVISIBLE = viewModelIsRefreshingGetValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same model reaches all three included bindings. The premium-content binding's
            // setViewModel takes it as a BaseViewModel.
            this.layoutRecipeDetail.setViewModel(viewModel);
            this.layoutError.setViewModel(viewModel);
            this.layoutPremiumContent.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingAnimation.setVisibility(viewModelIsRefreshingViewVISIBLEViewINVISIBLE);
        }
        // The included bindings run after this binding's own values are set, so they see the model
        // handed over above.
        this.layoutRecipeDetail.executeBindingsInternal();
        this.layoutError.executeBindingsInternal();
        this.layoutPremiumContent.executeBindingsInternal();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
