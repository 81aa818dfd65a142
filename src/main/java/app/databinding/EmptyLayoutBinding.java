/*
 * Binds a layout with a tinted image and a clickable title to a recipes view model. The image tint
 * and the title colour follow the model's primaryColorRes LiveData, and a click on the title
 * resets the model's filters. Each change source sets a bit in dirtyFlags and requests a rebind:
 * 0x1 for the colour LiveData, 0x2 for a new view model and 0x4 for a full invalidation.
 * executeBindings then takes and clears those bits and updates only the views they cover.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.common.BaseViewModel;
import app.ui.click.PositionClickListener;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.recipes.RecipesViewModel;

public class EmptyLayoutBinding extends RecipesHeaderBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the ids of views that have no expressions to slots 3 and 4 of the array that
     * mapBindings builds.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_empty_title, 3);
        viewIdMap.put(R.id.layout_empty_body, 4);
    }

    public EmptyLayoutBinding(DataBindingComponent bComponent, View root) {
        // mapBindings fills a five-element array, one entry per view slot, which the private
        // constructor hands to the superclass by index.
        this(bComponent, root, mapBindings(bComponent, root, 5, null, viewIdMap));
    }

    private EmptyLayoutBinding(DataBindingComponent bComponent, View root, Object[] mViewBindings) {
        super(bComponent, root, 1, (TextView) mViewBindings[4], (ImageView) mViewBindings[1],
                (TextView) mViewBindings[2], (TextView) mViewBindings[3]);
        // All bits are set here until invalidateAll at the end of the constructor replaces them
        // with 0x4.
        dirtyFlags = -1;

        image.setTag(null);
        title.setTag(null);
        rootLayout = (ConstraintLayout) mViewBindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener with source id 1 forwards clicks to onItemClick; executeBindings attaches
        // it to the title.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseViewModel viewModel = recipesViewModel;
        int recipesViewModelPrimaryColor = 0;

        if ((dirtyFlags & 0x7L) != 0L) {
            LiveData<Integer> recipesViewModelPrimaryColorRes = null;
            if (viewModel != null) {
                recipesViewModelPrimaryColorRes = viewModel.primaryColorRes;
            }
            // Registering slot 0 makes a later change to this LiveData reach onFieldChange with
            // localFieldId 0, which sets bit 0x1.
            updateLiveDataRegistration(0, recipesViewModelPrimaryColorRes);
            int recipesViewModelPrimaryColorResGetValue = safeUnbox(recipesViewModelPrimaryColorRes != null ? recipesViewModelPrimaryColorRes.getValue() : null);
            recipesViewModelPrimaryColor = ContextCompat.getColor(getRoot().getContext(), recipesViewModelPrimaryColorResGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // setImageTintList exists only from API 21, so older builds leave the image untinted
            // while the title colour is still applied.
            if (getBuildSdkInt() >= 21) {
                image.setImageTintList(ColorStateList.valueOf(recipesViewModelPrimaryColor));
            }
            title.setTextColor(recipesViewModelPrimaryColor);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The same final listener serves every pass, so it is attached only on a full
            // invalidation (bit 0x4).
            title.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddRecipeListener((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddRecipeListener(MutableLiveData AddRecipeListener, int fieldId) {
        // fieldId 0 means the observed object itself changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        BaseViewModel viewModel = recipesViewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.resetFilters();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x4 alone is enough because executeBindings tests 0x7
            // for the colour and 0x4 for the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RecipesViewModel recipesViewModelIn) {
        this.recipesViewModel = recipesViewModelIn;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
