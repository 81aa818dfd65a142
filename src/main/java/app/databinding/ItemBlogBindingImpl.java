/*
 * Concrete blog item binding with no variables and no observed data. The constructor maps the five
 * layout views into the base fields, and the dirty mask only records that a pass is pending until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;

public class ItemBlogBindingImpl extends ItemBlogBinding {

	/**
	 * Slots 1 to 4 are located by view id, and slot 0 is the root layout.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.item_blogs_image, 1);
		sViewsWithIds.put(R.id.item_blogs_locked, 2);
		sViewsWithIds.put(R.id.item_blogs_title, 3);
		sViewsWithIds.put(R.id.item_blogs_tag, 4);
	}
	/**
	 * Nonzero means a bind is pending. invalidateAll sets it to 0x1 and executeBindings resets it
	 * to 0.
	 */
	public long mDirtyFlags = -1L;

	public ItemBlogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private ItemBlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4 becomes the tag and slot 3 the title, following the base constructor's parameter
		// order.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			);
		this.root.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no change can require a rebind.
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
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
