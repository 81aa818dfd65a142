/*
 * Concrete focused-step binding with no variables and no observed data. The constructor places
 * each mapped view into its base field, and the dirty mask only records a pending initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

public class ItemRecipeStepFocusBindingImpl extends ItemRecipeStepFocusBinding {

	/**
	 * Slots 1 to 4 are located by view id, and slot 0 is the root layout stored in root.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_recipe_step_focus_body, 1);
		sViewsWithIds.put(R.id.item_recipe_step_finished_text, 2);
		sViewsWithIds.put(R.id.item_recipe_step_focus_ingredients_title, 3);
		sViewsWithIds.put(R.id.item_recipe_step_focus_ingredients_text, 4);
	}
	public long mDirtyFlags = -1L;

	public ItemRecipeStepFocusBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private ItemRecipeStepFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// finishedText comes from slot 2 and focusBody from slot 1, following the id map above.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		this.root.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True from construction or invalidateAll until the next executeBindings clears the mask.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
}
