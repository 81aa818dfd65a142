/*
 * Binds the planner plan teaser item, whose layout has no variables or observed values. The
 * binding only maps views and tracks whether its single empty pass has run. The constructor fills
 * a 12-slot array from the id table, with slot 0 holding the outer layout, passes the views to the
 * base class and marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlannerPlanTeaserBindingImpl extends ItemPlannerPlanTeaserBinding  {

  /**
   * Slots 1 to 11 receive these views. Slot 0 is the root layout, which has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_planner_plan_teaser_inner_layout, 1);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_background_view, 2);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_background_border_view, 3);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_background_image, 4);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_locked, 5);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_current_icon, 6);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_title, 7);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_subtitle, 8);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_pam_image_margin, 9);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_pam_image, 10);
    sViewsWithIds.put(R.id.item_planner_plan_teaser_current_plan_text, 11);
  }

  public long dirtyFlags = -1L;

  public PlannerPlanTeaserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private PlannerPlanTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero local field count matches onFieldChange, which has no slots to handle.
    super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[4], (View) bindings[2],
        (ImageView) bindings[6], (TextView) bindings[11], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[0], (ImageView) bindings[5], (CircleImageView) bindings[10],
        (Space) bindings[9], (TextView) bindings[8], (TextView) bindings[7]);
    this.itemPlannerPlanTeaserLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, a pass only clears the bit that invalidateAll set. After the first
    // pass, hasPendingBindings turns false.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
