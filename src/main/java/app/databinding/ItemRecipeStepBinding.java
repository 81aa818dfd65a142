/*
 * Abstract base for the recipe step item binding. It holds the step number view, the step text
 * view and the root layout, and does not keep the two guidelines it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecipeStepBinding extends ViewDataBinding {

	public static final int LOCAL_FIELD_COUNT;
	public final TextView stepCount;
	public final ConstraintLayout root;
	public final TextView stepText;

	static {
		// No observable fields, matching the 0 the subclass passes.
		LOCAL_FIELD_COUNT = 0;
	}

	public ItemRecipeStepBinding(Object bindingComponent, View root, int localFieldCount, TextView stepCount, Guideline itemRecipeStepGuidelineDoubleDigit, Guideline itemRecipeStepGuidelineSingleDigit, ConstraintLayout root2, TextView stepText) {
		super(bindingComponent, root, localFieldCount);
		this.stepCount = stepCount;
		this.root = root2;
		this.stepText = stepText;
	}

}
