/*
 * Opens the add-to-plan dialog when a planner content item is clicked, but only for the content
 * type with ordinal 2. When the dialog reports a positive selection, the item's planner callbacks
 * are told that the selection changed.
 */
package app.myplan.planner;

import android.view.View;

import app.planner.dialog.PlannerUtils.PlannerCallbacks;
import app.planner.dialog.CheckBoxDialog.SelectionListener;
import app.planner.group.AddToWorkoutPlanDialog;

public final class AddWorkoutClickListener
  implements View.OnClickListener
{
  public final PlannerContentItem item;
  
  public AddWorkoutClickListener(PlannerContentItem item)
  {
    this.item = item;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Every other content type ignores the click, so no dialog appears.
    if (item.contentType.ordinal() == 2) {
      AddToWorkoutPlanDialog.newInstance(item.entry.getUuid(), new SelectionListener()
      {
        @Override
        public void onSelected(boolean selected)
        {
          // A false selection, or an item built without callbacks, skips the notification.
          if (selected)
          {
            PlannerCallbacks listener = AddWorkoutClickListener.this.item.listener;
            if (listener != null) {
              listener.onSelectionChanged();
            }
          }
        }
      }).show(item.fragment.getChildFragmentManager(), "AddToWorkoutPlanDialog");
    }
  }
}
