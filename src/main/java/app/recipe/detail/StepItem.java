/*
 * A FastAdapter list row for one recipe step, inflated from item_recipe_step through data binding.
 * bindView writes the step number and text, then rewires the text view's start constraint so it
 * begins after a guideline chosen by how many digits the step position has.
 */
package app.recipe.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;

import app.databinding.ItemRecipeStepBinding;

import java.util.List;

public final class StepItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem {
    public final Context context;
    /**
     * stepCount is the number written into the row; stepPosition only picks the guideline below.
     */
    public final int stepCount;
    public final String stepDescription;
    public final int stepPosition;

    public StepItem(Context context2, int stepCount, String stepText, int stepPosition) {
        super();
        this.context = context2;
        this.stepCount = stepCount;
        this.stepDescription = stepText;
        this.stepPosition = stepPosition;
    }

    @Override
    public int getType() {
        return R.id.item_recipe_step_layout;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ItemRecipeStepBinding itemRecipeStepBinding = (ItemRecipeStepBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recipe_step, viewGroup, false);
        return itemRecipeStepBinding;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List list) {
        ItemRecipeStepBinding itemRecipeStepBinding = (ItemRecipeStepBinding) viewBinding;
        TextView textView = itemRecipeStepBinding.stepCount;
        textView.setText(String.valueOf(this.stepCount));
        TextView textView2 = itemRecipeStepBinding.stepText;
        textView2.setText(this.stepDescription);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemRecipeStepBinding.root);
        int guidelineId = R.id.item_recipe_step_guideline_double_digit;
        // Positions below 10 use the single-digit guideline and 10 or more the double-digit one,
        // so position 12 keeps the double-digit guideline.
        if (this.stepPosition < 10) {
            guidelineId = R.id.item_recipe_step_guideline_single_digit;
        }
        Resources resources = this.context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int stepTextId = R.id.item_recipe_step_text;
        // The clone copies the root's constraints; if the text view has no entry yet, connecting
        // creates one so the lookup below has a layout to edit.
        if (constraintSet.getConstraint(stepTextId) == null) {
            constraintSet.connect(stepTextId, ConstraintSet.START, guidelineId, ConstraintSet.END);
        }
        // Attaches the text's start to the guideline's end, clears any start-to-start link (-1
        // means unset) and adds the horizontal activity margin before writing the set back to the
        // root.
        ConstraintSet.Layout layout = constraintSet.getConstraint(stepTextId).layout;
        layout.startToEnd = guidelineId;
        layout.startToStart = -1;
        layout.startMargin = dimensionPixelSize;
        constraintSet.applyTo(itemRecipeStepBinding.root);
    }
}
