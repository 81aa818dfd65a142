/*
 * Stateless handler for a dialog button that only closes the dialog it was clicked in. The button
 * index is ignored, so one shared instance serves any button.
 */
package app.myplan.planner;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
