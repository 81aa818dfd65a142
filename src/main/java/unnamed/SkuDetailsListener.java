/*
 * Receives SKU detail query results for IapManager, with the constructor type deciding which
 * static list is refilled. When both listeners share one AtomicInteger, each successful response
 * increments it. Whichever response brings the count to 2 or more calls queryPurchases, so it does
 * not matter which query finishes first. A failed response changes neither the lists nor the
 * counter.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import app.billing.listener.IapManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores the queried SKU details; type 0 fills the first list and notifies the billing state listener,
 * type 1 fills the second list. Purchases are queried once both queries have succeeded.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final int type;
    /**
     * Cast to AtomicInteger on each successful response, so it must be one.
     */
    public final Object counter;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }

            // Response code 0 is the Play Billing OK code; other codes are ignored.
            if (billingResult.getResponseCode() == 0) {

                ((AtomicInteger) counter).incrementAndGet();
                IapManager iapManager = IapManager.INSTANCE;
                // The list is cleared before refilling, so a repeated response replaces the
                // earlier one instead of appending to it. A null list leaves it empty.
                IapManager.extraSkuDetails.clear();

                for (Object next : list != null ? list : kotlin.collections.EmptyList.INSTANCE) {
                    IapManager iapManager2 = IapManager.INSTANCE;
                    IapManager.extraSkuDetails.add((SkuDetails) next);
                }

                // Example: type 0 succeeds first and the counter becomes 1, with no query. Type 1
                // then succeeds, the counter reaches 2 and purchases are queried. Any later
                // success queries them again.
                if (((AtomicInteger) counter).get() >= 2) {
                    IapManager.INSTANCE.queryPurchases();
                }
            }
            return;
        }

        if (billingResult.getResponseCode() == 0) {

            ((AtomicInteger) counter).incrementAndGet();
            IapManager iapManager = IapManager.INSTANCE;
            IapManager.skuDetails.clear();

            for (Object next : list != null ? list : kotlin.collections.EmptyList.INSTANCE) {
                IapManager iapManager2 = IapManager.INSTANCE;
                IapManager.skuDetails.add((SkuDetails) next);
            }

            IapManager iapManager3 = IapManager.INSTANCE;
            IapManager.BillingStateListener billingStateListener = IapManager.billingStateListener;

            if (billingStateListener != null) {
                // The listener is told about the reset after skuDetails has been refilled and
                // before any purchase query.
                billingStateListener.onReset();
            }

            if (((AtomicInteger) counter).get() >= 2) {
                iapManager3.queryPurchases();
            }
        }

    }

    public SkuDetailsListener(int type, Object counter) {
        this.type = type;
        this.counter = counter;
    }

}
