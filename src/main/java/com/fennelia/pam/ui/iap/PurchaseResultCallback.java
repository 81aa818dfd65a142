package com.fennelia.pam.ui.iap;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import app.billing.listener.IapManager;

/**
 * Callback that gets called when the launched purchase flow has finished.
 * This finishes the activity on success and displays any returned message.
 */
public final class PurchaseResultCallback implements IapManager.PurchaseCallback {

    public final Activity activity;
    public final InAppPurchaseViewModel model;

    /**
     * The product argument is accepted but not stored.
     */
    public PurchaseResultCallback(Activity activity, InAppPurchaseViewModel model, SkuDetails sku) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onPurchaseResult(boolean success, String message) {
        // Any message from the billing flow is shown, whether the purchase succeeded or not.
        if (message != null) {
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        }
        this.model.isRefreshing.setValue(false);
        // Closing only on success lets the user retry from the same screen after a failure or
        // cancel.
        if (success) {
            this.activity.finish();
        }
    }

}
