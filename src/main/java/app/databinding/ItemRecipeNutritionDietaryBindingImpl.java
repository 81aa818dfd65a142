/*
 * Maps a dietary item's views into slots and keeps the rebind bookkeeping; nothing in it is
 * observed, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

/**
 * Binding for a dietary icon item; nothing in it is observed, so the only dirty bit is 0x1 for a
 * full rebind.
 */
public class ItemRecipeNutritionDietaryBindingImpl extends ItemRecipeNutritionDietaryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slot 0 is the root layout, taken as container; the id'd image and text take slots 1 and
        // 2, which makes 3 the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.item_recipe_nutrition_dietary_image, 1);
        sViewsWithIds.put(R.id.item_recipe_nutrition_dietary_text, 2);
    }

    public ItemRecipeNutritionDietaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemRecipeNutritionDietaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so the pending state ends; the icon and name are set by callers
     * through the fields, not here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
