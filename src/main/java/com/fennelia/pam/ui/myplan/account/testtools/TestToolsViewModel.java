/*
 * Backs the test tools screen by listing the billing purchases held in IapManager. loadPurchases
 * rebuilds both the Purchases list and the adapter, then publishes through hasPurchases whether
 * any purchases exist. The screen must assign purchasesFastItemAdapter and activity before calling
 * it, because every row is built with that activity.
 */
package com.fennelia.pam.ui.myplan.account.testtools;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import app.billing.listener.IapManager;
import app.billing.listener.PurchaseAuthManager;
import app.common.BaseViewModel;
import app.testtools.purchase.PurchaseItem;

import com.android.billingclient.api.Purchase;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TestToolsViewModel extends BaseViewModel implements LifecycleObserver {

    public FastItemAdapter<PurchaseItem> purchasesFastItemAdapter;

    public final ArrayList<Purchase> Purchases;

    public Activity activity;

    public final MutableLiveData<Boolean> hasPurchases;

    public final MutableLiveData<String> environmentName;

    /**
     * Clearing first makes each call a full reload, so repeated calls never duplicate rows;
     * subscriptions are added before in-app purchases, which sets the row order.
     */
    public final void loadPurchases() {
        this.purchasesFastItemAdapter.clear();
        this.Purchases.clear();
        this.Purchases.addAll(IapManager.subscriptionPurchases);
        this.Purchases.addAll(IapManager.inAppPurchases);
        Iterator<Purchase> iterator = this.Purchases.iterator();

        while(iterator.hasNext()) {
            Purchase purchaseItem = iterator.next();
            FastItemAdapter<PurchaseItem> adapter = this.purchasesFastItemAdapter;
            if (this.purchasesFastItemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purchasesFastItemAdapter");
            }

            // Each purchase is wrapped in a one-element array for the adapter's add, giving one
            // PurchaseItem row per purchase.
            PurchaseItem[] items = new PurchaseItem[1];
            Activity currentActivity = this.activity;
            if (this.activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            Intrinsics.checkExpressionValueIsNotNull(purchaseItem, "purchase");
            items[0] = new PurchaseItem(currentActivity, purchaseItem);
            adapter.add(items);
        }

        // The XOR with true negates isEmpty. For example, 0 subscriptions and 2 in-app purchases
        // leave 2 entries, so hasPurchases becomes true.
        this.hasPurchases.setValue(this.Purchases.isEmpty() ^ true);
    }

    @Override
    public void showError2(String error) {
        isRefreshing.setValue(false);
        isLoading.setValue(false);
    }

    public TestToolsViewModel(Application application) {
        super(application);
        this.Purchases = new ArrayList<>();
        MutableLiveData<Boolean> hasPurchasesData = new MutableLiveData<>();
        hasPurchasesData.setValue(false);
        this.hasPurchases = hasPurchasesData;
        MutableLiveData<String> environmentNameData = new MutableLiveData<>();
        // The token is read only once, here; a null token is shown as "None".
        String it = PurchaseAuthManager.authToken;
        environmentNameData.setValue(it == null ? "None" : it);
        this.environmentName = environmentNameData;
    }
}
