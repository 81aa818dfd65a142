package app.common;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog on any button click.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so this one instance is shared.
     */
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button dismisses the dialog; which is ignored.
        dialog.dismiss();
    }
}
