/*
 * Concrete recipe step binding with no bound data. It maps the layout's views into the base
 * fields, tags the root with itself and tracks only whether the initial empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

public class ItemRecipeStepBindingImpl extends ItemRecipeStepBinding {

	/**
	 * Slots 1 to 4 are located by view id. Both guidelines are mapped so that the base constructor
	 * receives them.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_recipe_step_count, 1);
		sViewsWithIds.put(R.id.item_recipe_step_guideline_single_digit, 2);
		sViewsWithIds.put(R.id.item_recipe_step_guideline_double_digit, 3);
		sViewsWithIds.put(R.id.item_recipe_step_text, 4);
	}
	/**
	 * Nonzero means a bind is pending. invalidateAll sets it to 0x1 and executeBindings resets it
	 * to 0.
	 */
	public long mDirtyFlags = -1L;

	public ItemRecipeStepBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private ItemRecipeStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 is passed before slot 2 to match the base constructor's parameter order.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[1]
			, (androidx.constraintlayout.widget.Guideline) bindings[3]
			, (androidx.constraintlayout.widget.Guideline) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[4]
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
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any variable id without storing anything.
		boolean variableSet = true;
		return variableSet;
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
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
}
