// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (Play Billing is not served
// here). It answers "unpaid": no purchases unless a test adds one with addTestPurchase; SKU detail queries
// answer with a price for each requested SKU; a purchase flow ends as cancelled by the user. Callbacks are
// posted to the main looper, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Purchases sit in static lists shared by all clients in the process, under the TEST_INAPP lock;
 * no Play service is contacted.
 */
public class BillingClient {
    private static final List<Purchase> TEST_INAPP = new ArrayList<>();
    private static final List<Purchase> TEST_SUBS = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the store reports this purchase (type SkuType.INAPP or SkuType.SUBS) from now on. */
    public static void addTestPurchase(String skuType, Purchase purchase) {
        synchronized (TEST_INAPP) {
            (SkuType.SUBS.equals(skuType) ? TEST_SUBS : TEST_INAPP).add(purchase);
        }
    }

    /** Test hook: forget every purchase added by addTestPurchase. */
    public static void clearTestPurchases() {
        synchronized (TEST_INAPP) {
            TEST_INAPP.clear();
            TEST_SUBS.clear();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always posts OK; onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        synchronized (TEST_INAPP) {
            List<Purchase> purchases = new ArrayList<>(SkuType.SUBS.equals(skuType) ? TEST_SUBS : TEST_INAPP);
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases);
        }
    }

    /**
     * Answers OK even before startConnection, where the library reports SERVICE_DISCONNECTED; each
     * SKU gets a fixed price.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(details(sku, params.getSkuType()));
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * Ignores params and shows no purchase screen, unlike the library: returns OK, then posts
     * USER_CANCELED with a null list.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (TEST_INAPP) {
            for (Purchase purchase : all()) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.setAcknowledged();
                }
            }
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    /**
     * Neither this nor acknowledgePurchase checks the connection; the library answers both with
     * SERVICE_DISCONNECTED when not ready.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean found = false;
        synchronized (TEST_INAPP) {
            for (List<Purchase> list : new List[]{TEST_INAPP, TEST_SUBS}) {
                for (Iterator<Purchase> it = list.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                        it.remove();
                        found = true;
                    }
                }
            }
        }
        int code = found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> responseListener.onConsumeResponse(result(code), params.purchaseToken));
    }

    private static List<Purchase> all() {
        List<Purchase> all = new ArrayList<>(TEST_INAPP);
        all.addAll(TEST_SUBS);
        return all;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    /**
     * Fixed prices: 4_990_000 micros formats as "€4.99"; yearly €39.99, other SKUs €9.99.
     */
    private static SkuDetails details(String sku, String skuType) {
        long micros;
        switch (sku) {
            case "subscription_monthly":
                micros = 4_990_000L;
                break;
            case "subscription_yearly":
                micros = 39_990_000L;
                break;
            default:
                micros = 9_990_000L;
                break;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", skuType);
            json.put("title", sku);
            json.put("price", String.format(java.util.Locale.ROOT, "€%.2f", micros / 1_000_000.0));
            json.put("price_amount_micros", micros);
            json.put("price_currency_code", "EUR");
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * build() works without this, while the library's build() throws IllegalArgumentException
         * unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}
