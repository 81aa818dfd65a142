/*
 * Abstract base for the focused recipe step item binding. It keeps the finished, body, ingredients
 * title and ingredients text views and the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecipeStepFocusBinding extends ViewDataBinding {

	/**
	 * No observable fields, matching the 0 the subclass passes.
	 */
	public static final int LOCAL_FIELD_COUNT;
	public final TextView finishedText;
	public final TextView focusBody;
	public final TextView ingredientsText;
	public final TextView ingredientsTitle;
	public final ConstraintLayout root;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	/**
	 * The subclass must pass its slots in this parameter order, which differs from their numbering
	 * in its id map.
	 */
	public ItemRecipeStepFocusBinding(Object bindingComponent, View root, int localFieldCount, TextView finishedText, TextView focusBody, TextView ingredientsText, TextView ingredientsTitle, ConstraintLayout root2) {
		super(bindingComponent, root, localFieldCount);
		this.finishedText = finishedText;
		this.focusBody = focusBody;
		this.ingredientsText = ingredientsText;
		this.ingredientsTitle = ingredientsTitle;
		this.root = root2;
	}

}
