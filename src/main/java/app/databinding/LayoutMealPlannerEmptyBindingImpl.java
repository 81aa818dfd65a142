/*
 * Concrete empty meal-planner binding that binds nothing: setViewModel and setVariable ignore
 * their input, and executeBindings only clears the pending flag that invalidateAll sets. The root
 * ConstraintLayout is kept in mboundView0, and the other four views are passed to the base, which
 * does not store them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

public class LayoutMealPlannerEmptyBindingImpl extends LayoutMealPlannerEmptyBinding {

	/**
	 * Slots 1 to 4 are located by view id.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_meal_planner_empty_icon, 1);
		sViewsWithIds.put(R.id.layout_meal_planner_empty_title, 2);
		sViewsWithIds.put(R.id.layout_meal_planner_empty_body, 3);
		sViewsWithIds.put(R.id.layout_meal_planner_empty_find_recipes, 4);
	}
	/**
	 * Starts all-ones, but the constructor's invalidateAll replaces it with 0x2.
	 */
	public long mDirtyFlags = -1L;
	// views
	public final ConstraintLayout mboundView0;

	public LayoutMealPlannerEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private LayoutMealPlannerEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base receives the body, find-recipes, icon and title views from slots 3, 4, 1 and 2,
		// in that order.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so a change never requests a rebind.
		return false;
	}
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// This layout binds no variables, so nothing is set here.
		return false;
	}

	// The view model is not used by this layout.
	@Override
	public void setViewModel(MealsPlanViewModel ViewModel) {
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 marks a pending pass, and any nonzero value makes hasPendingBindings
				// return true.
				mDirtyFlags = 0x2L;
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
