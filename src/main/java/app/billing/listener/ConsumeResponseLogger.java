/*
 * Logs the response code and debug message of each purchase-consume result to the debug log,
 * through one shared instance.
 */
package app.billing.listener;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * {@link j} implementation that logs the consume result.
 */
public final class ConsumeResponseLogger implements ConsumeResponseListener {

    /**
     * Holds no state, so this one instance can serve any number of consume calls.
     */
    public static final ConsumeResponseLogger INSTANCE = new ConsumeResponseLogger();

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String outToken) {
        Log.d("test718", "Consume result: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
