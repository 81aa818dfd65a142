/*
 * Turns the subscription details held by the shared IapManager into price labels, and starts the
 * purchase of a chosen subscription. loadSkuDetails fills the labels at once if the billing client
 * is ready and a monthly price is known; otherwise it sets the refreshing flag and starts a
 * billing connection, and onReset later fills the labels through updatePriceLabels. When prices
 * are missing, the refreshing flag is cleared and isSearching is set. launchPurchaseFlow passes a
 * PurchaseResultCallback, which clears the refreshing flag and finishes the activity on success.
 */
package com.fennelia.pam.ui.iap;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.fennelia.pam.R;

import app.billing.listener.IapManager;
import app.common.BaseViewModel;

import java.text.NumberFormat;
import java.util.Currency;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel that handles the fetching of the in-app product details and the action to purchase
 * one of the yearly or monthly subscriptions.
 */
public final class InAppPurchaseViewModel extends BaseViewModel implements LifecycleObserver, IapManager.BillingStateListener {

    /**
     * The view must set this before launchPurchaseFlow; while it is null, purchase requests are
     * ignored.
     */
    public Activity activity;
    public final MutableLiveData<String> monthlyPriceText = new MutableLiveData<>();
    public final MutableLiveData<String> yearlyPriceText = new MutableLiveData<>();
    public final MutableLiveData<String> yearlyDiscountText = new MutableLiveData<>();

    /**
     * The labels start as empty strings so observers never receive null before prices arrive.
     */
    public InAppPurchaseViewModel(Application application) {
        super(application);
        monthlyPriceText.setValue("");
        yearlyPriceText.setValue("");
        yearlyDiscountText.setValue("");
    }

    @Override
    public void onReset() {
        updatePriceLabels();
    }

    /**
     * Clearing an error doubles as a retry, because it loads the subscription details again.
     */
    @Override
    public void clearError() {
        super.clearError();
        loadSkuDetails();
    }

    /**
     * An error only stops the progress indicators; the error text itself is not kept here.
     */
    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }

    /**
     * Only a lost connection is handled here; a restored connection is not acted on in this
     * method.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            isRefreshing.setValue(false);
            isSearching.setValue(true);
        }
    }

    public final void loadSkuDetails() {
        IapManager manager = IapManager.instance;
        // Only a non-empty monthly price counts as loaded; then the labels are filled without
        // reconnecting.
        if (IapManager.billingClient.isReady()) {
            SkuDetails monthly = manager.getMonthlySubscription();
            CharSequence priceText = monthly == null ? null : monthly.getPrice();
            if (priceText != null && priceText.length() != 0) {
                updatePriceLabels();
                return;
            }
        }
        // Prices are not available yet, so (re)connect to the billing service
        isRefreshing.setValue(true);
        isSearching.setValue(false);
        manager.startConnection();
    }

    public final void updatePriceLabels() {
        IapManager manager = IapManager.instance;
        SkuDetails monthly = manager.getMonthlySubscription();
        SkuDetails yearly = manager.getYearlySubscription();
        CharSequence priceText = monthly == null ? null : monthly.getPrice();
        // Availability is judged by the monthly price alone. The yearly details may still be null
        // here, and then the yearly label gets a null price and the discount is computed from 0.
        if (priceText == null || priceText.length() == 0) {
            isRefreshing.setValue(false);
            isSearching.setValue(true);
            return;
        }
        monthlyPriceText.setValue(application.getString(R.string.subscription_monthly,
                monthly == null ? null : monthly.getPrice()));
        yearlyPriceText.setValue(application.getString(R.string.subscription_yearly,
                yearly == null ? null : yearly.getPrice()));
        // Example: yearly price micros 59_990_000 gives 59.99 / 12 = 4.999…, which formats to 5.00
        // with at most two fraction digits.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMaximumFractionDigits(2);
        String currency = yearly != null ? yearly.getPriceCurrencyCode() : null;
        // The currency comes from the yearly subscription, so the amount shows the store's
        // currency while layout follows the default locale.
        if (currency != null) format.setCurrency(Currency.getInstance(currency));
        double monthlyCostForYearlySub = (yearly == null ? 0 : yearly.getPriceAmountMicros()) / 1_000_000.0 / 12.0;
        String currentPrice = format.format(monthlyCostForYearlySub);
        yearlyDiscountText.setValue(application.getString(R.string.yearly_discount, currentPrice));
        isRefreshing.setValue(false);
        isSearching.setValue(false);
    }

    public final void launchPurchaseFlow(SkuDetails sku) {
        Activity activity = this.activity;
        if (activity == null) return;
        // A null subscription means the details were never loaded, so the user sees a billing
        // error and loading is retried.
        if (sku == null) {
            Toast.makeText(activity, activity.getString(R.string.error_billing_service_failure), Toast.LENGTH_SHORT).show();
            loadSkuDetails();
            return;
        }
        // Refreshing stays on until PurchaseResultCallback reports the result and clears it.
        isRefreshing.setValue(true);
        IapManager.instance.launchPurchaseFlow(activity, sku, new PurchaseResultCallback(activity, this, sku));
    }
}
