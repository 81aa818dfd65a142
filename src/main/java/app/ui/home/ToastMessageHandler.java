/*
 * Shows a purchase result's message as a short toast, whatever the success flag says.
 */
package app.ui.home;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.billing.listener.IapManager;

public final class ToastMessageHandler implements IapManager.PurchaseCallback {
    public final FragmentActivity context;

    public ToastMessageHandler(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public void onPurchaseResult(boolean success, String message) {
        // A null message shows nothing.
        if (message != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, message, 0).show();
        }
    }
}
