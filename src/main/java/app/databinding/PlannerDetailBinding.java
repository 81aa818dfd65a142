/*
 * Binds a PlannerDetailViewModel to a screen whose root includes three layouts and holds a
 * LoadingAnimation. Changes arrive as bits in dirtyFlags: setViewModel, invalidateAll and
 * onFieldChange each set one bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and reads secondaryColorRes, isRefreshing and primaryColorRes only when their own
 * bit, the view model bit or the full-invalidation bit is set. It then applies visibility and
 * colours to the animation, passes the view model to the included bindings and finally runs their
 * pending bindings. setLifecycleOwner and invalidateAll are forwarded to the included bindings
 * too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailViewModel;

public class PlannerDetailBinding extends PlannerDetailBaseBinding {
    /**
     * Six binding slots: the root, the loading animation, the three includes and the back button.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0, the root, includes three layouts whose bindings go to slots 2, 3 and 4, in the
        // order content, error, premium.
        INCLUDES.setIncludes(0, new String[]{"layout_planner_detail", "layout_error", "layout_premium_content"}, new int[]{2, 3, 4},
                new int[]{R.layout.layout_planner_detail, R.layout.layout_error, R.layout.layout_premium_content});
        VIEW_IDS = new SparseIntArray();
        // The back button is found by id into slot 5, which becomes the image field.
        VIEW_IDS.put(R.id.back_button, 5);
    }


    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 error layout, 0x2 detail layout, 0x4 secondary colour, 0x8 premium layout, 0x10
     * refreshing, 0x20 primary colour, 0x40 view model, 0x80 full invalidation.
     */
    public long dirtyFlags = -1L;

    public PlannerDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private PlannerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[5],
                (FragmentPlannerDetailBinding) bindings[2]
        , (ErrorLayoutBinding) bindings[3]
        , (LayoutPremiumContentBinding) bindings[4]
        , (LoadingAnimation) bindings[1]);
        // Registers each included binding as contained in this one, so it is attached to this
        // binding as its parent.
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once the views are mapped, the tags on the root layout and on the animation are cleared.
        this.rootLayout.setTag(null);
        setContainedBinding(this.premiumLayout);
        this.loadingAnimation.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only bit 0x80, which every mask in executeBindings includes, so the first pass
        // reads all view model values.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int boolean_dataModelIsRefreshingvideoVisibilityPremiumItem = 0;
        boolean boolean_dataModelIsRefreshing = false;
        int dataModelPrimaryColorRespremiumPrimaryBptrHelperColor = 0;
        int dataModelSecondaryColorResPremiumPrimaryTextColor = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PlannerDetailViewModel viewModel = this.viewModel;
        Boolean boolean_value = null;
        int integer_valueThemePickerHelperThemeSelectedSecondaryColor = 0;
        Integer integer_value = null;
        LiveData<Boolean> dataModelIsRefreshing = null;
        LiveData<Integer> dataModelPrimaryColorRes = null;
        LiveData<Integer> dataModelSecondaryColorRes = null;
        if (((dirtyFlags & 0xf4L) != 0)) {
            if (((dirtyFlags & 0xc4L) != 0)) {
                    dataModelSecondaryColorRes = (((viewModel) != (null)) ? (viewModel.secondaryColorRes) : (null));
                // Registering under id 2 observes this LiveData, so its changes reach
                // onFieldChange case 2 and set bit 0x4.
                updateLiveDataRegistration(2, dataModelSecondaryColorRes);
                // A null LiveData or null value unboxes to 0 through safeUnbox; the resulting int
                // is a colour resource id that getColor resolves against the root's context.
                integer_value = (((dataModelSecondaryColorRes) != (null)) ? (dataModelSecondaryColorRes.getValue()) : (null));
                integer_valueThemePickerHelperThemeSelectedSecondaryColor = ViewDataBinding.safeUnbox(integer_value);
                dataModelSecondaryColorResPremiumPrimaryTextColor = ContextCompat.getColor(getRoot().getContext(), integer_valueThemePickerHelperThemeSelectedSecondaryColor);
            }
            if (((dirtyFlags & 0xd0L) != 0)) {
                    dataModelIsRefreshing = (((viewModel) != (null)) ? (viewModel.isRefreshing) : (null));
                // Observed under id 4; a null view model or null value unboxes to false, so the
                // animation becomes INVISIBLE.
                updateLiveDataRegistration(4, dataModelIsRefreshing);
                boolean_value = (((dataModelIsRefreshing) != (null)) ? (dataModelIsRefreshing.getValue()) : (null));
                boolean_dataModelIsRefreshing = ViewDataBinding.safeUnbox(boolean_value);
                if (((dirtyFlags & 0xd0L) != 0)) {
                        if (boolean_dataModelIsRefreshing) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                }
                    // the loading animation is only shown while refreshing
                    if (boolean_dataModelIsRefreshing) {
                        boolean_dataModelIsRefreshingvideoVisibilityPremiumItem = View.VISIBLE;
                    }
                    else {
                        boolean_dataModelIsRefreshingvideoVisibilityPremiumItem = View.INVISIBLE;
                    }
            }
            if (((dirtyFlags & 0xe0L) != 0)) {
                    dataModelPrimaryColorRes = (((viewModel) != (null)) ? (viewModel.primaryColorRes) : (null));
                // Observed under id 5; the resource id is resolved to a colour int in place,
                // reusing the same local.
                updateLiveDataRegistration(5, dataModelPrimaryColorRes);
                integer_value = (((dataModelPrimaryColorRes) != (null)) ? (dataModelPrimaryColorRes.getValue()) : (null));
                dataModelPrimaryColorRespremiumPrimaryBptrHelperColor = ViewDataBinding.safeUnbox(integer_value);
                dataModelPrimaryColorRespremiumPrimaryBptrHelperColor = ContextCompat.getColor(getRoot().getContext(), dataModelPrimaryColorRespremiumPrimaryBptrHelperColor);
            }
        }
        // Bits 0x80 and 0x40: on a full invalidation or a new view model, each included binding
        // receives the same view model.
        if (((dirtyFlags & 0xc0L) != 0)) {
            this.contentLayout.setViewModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
            this.premiumLayout.setViewModel(viewModel);
        }
        // Each setter runs only when its own mask matched above, so a change to one LiveData
        // touches only its own property of the animation.
        if (((dirtyFlags & 0xd0L) != 0)) {
            this.loadingAnimation.setVisibility(boolean_dataModelIsRefreshingvideoVisibilityPremiumItem);
        }
        if (((dirtyFlags & 0xe0L) != 0)) {
            this.loadingAnimation.setPrimaryColor(dataModelPrimaryColorRespremiumPrimaryBptrHelperColor);
        }
        if (((dirtyFlags & 0xc4L) != 0)) {
            this.loadingAnimation.setSecondaryColor(dataModelSecondaryColorResPremiumPrimaryTextColor);
        }
        // Runs the included bindings' pending work after this binding's, so their view model
        // updates show in the same pass.
        executeBindingsOn(this.contentLayout);
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.premiumLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or any of the three included bindings still has unapplied
        // changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (premiumLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping other bits, since 0x80 alone makes every mask
                // match.
                dirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so each rebinds fully on the next
        // executeBindingsOn.
        contentLayout.invalidateAll();
        errorLayout.invalidateAll();
        premiumLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index: 0, 1 and 3 are the included bindings, 2, 4 and 5
        // the LiveData registered in executeBindings. In each handler only fieldId 0 sets a bit;
        // other ids return false and set nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeErrorLayout((app.databinding.ErrorLayoutBinding) object, fieldId);
        case 1 :
            return onChangeDetailLayout((app.databinding.FragmentPlannerDetailBinding) object, fieldId);
        case 2 :
            return onChangeViewModelSecondaryColorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangePremiumLayout((app.databinding.LayoutPremiumContentBinding) object, fieldId);
        case 4 :
            return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelPrimaryColorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailLayout(app.databinding.FragmentPlannerDetailBinding DetailLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(app.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryColorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecondaryColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumLayout(app.databinding.LayoutPremiumContentBinding PremiumLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryColorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrimaryColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlannerDetailViewModel viewModel) {
        // Assigns the field before setting bit 0x40 so the next executeBindings reads the new view
        // model; notifyPropertyChanged(1) reports property id 1 to this binding's listeners, then
        // a rebind is requested.
        this.viewModel = viewModel;
        synchronized (this) {
                this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
            errorLayout.setLifecycleOwner(lifecycleOwner);
            premiumLayout.setLifecycleOwner(lifecycleOwner);
    }

}
