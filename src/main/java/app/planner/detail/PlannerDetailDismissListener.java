/*
 * Stateless handler for a dialog button on the detail screen; it closes the clicked dialog
 * whatever button index it is given.
 */
package app.planner.detail;

import android.content.DialogInterface;

public final class PlannerDetailDismissListener implements DialogInterface.OnClickListener {
    public static final PlannerDetailDismissListener INSTANCE = new PlannerDetailDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
