package app.ui.home;

import android.widget.Toast;

import app.core.client.util.billing.IAPManager;

/**
 * Purchase callback that reports results only as a toast, whatever the success flag says.
 */
public final class ToastMessageHandler implements IAPManager.PurchaseCallback {
    public final androidx.fragment.app.FragmentActivity context;

    public ToastMessageHandler(androidx.fragment.app.FragmentActivity context) {
        this.context = context;
    }

    @Override
    public void onPurchaseResult(boolean success, String message) {
        // A null message means nothing is shown, so a silent result raises no empty toast.
        if (message != null) {
            Toast.makeText(this.context, message, 0).show();
        }
    }
}
