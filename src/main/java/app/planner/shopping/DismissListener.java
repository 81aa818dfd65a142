/*
 * Shared, stateless dialog button handler whose only effect is closing the dialog; reuse the
 * single instance.
 */
package app.planner.shopping;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        instance = new DismissListener();
    }
}
