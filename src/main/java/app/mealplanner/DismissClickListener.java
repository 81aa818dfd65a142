/*
 * Stateless dialog button handler that only dismisses the dialog, whichever button was pressed, so
 * the single INSTANCE can be shared by any dialog.
 */
package app.mealplanner;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
