/*
 * Binds the recipe item layout without expressions. The constructor resolves ten views through
 * sViewsWithIds, passes them to the base in its parameter order, and tags the root with this
 * binding. executeBindings only clears the invalidateAll flag, so this binding writes nothing into
 * the views.
 */
package app.databinding;

import android.view.View;

import com.fennelia.pam.R;

public class ItemRecipesBindingImpl extends ItemRecipesBinding {

    /**
     * Slots 1 to 9 each map one layout id; slot 0 is read as the root constraint layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_image, 1);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_locked, 2);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipe_add_to_planner, 3);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_favorite_spacing, 4);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_favorite_click_area, 5);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_favorite, 6);
        sViewsWithIds.put(com.fennelia.pam.R.id.favorite_animation, 7);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_likes, 8);
        sViewsWithIds.put(com.fennelia.pam.R.id.item_recipes_title, 9);
    }

    public ItemRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no registration to
        // report.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.Space) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root layout's tag is cleared here.
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id and object yield true without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is the whole pass, so hasPendingBindings stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
