/*
 * Wraps the Play Billing client in one object that connects to the store, loads product details,
 * tracks owned purchases and answers entitlement checks. init builds the client and connects. When
 * setup succeeds, SKU details are requested; queryPurchases later reads owned in-app products and
 * subscriptions, acknowledges any that are unacknowledged, and merges them into
 * subscriptionPurchases and inAppPurchases by SKU. New purchases arrive through
 * onPurchasesUpdated, and outcomes go to the current purchaseCallback. After each purchase query a
 * coroutine may refresh server tokens through PurchaseAuthManager and then bumps refreshCount so
 * observers can react.
 */
package app.billing.listener

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SkuDetailsListener

object IapManager : PurchasesUpdatedListener {

    /**
     * Told false when the billing service disconnects, and told whether setup succeeded once it
     * finishes.
     */
    @JvmField var billingStateListener: BillingStateListener? = null

    // The object itself, for callers that reach it as IapManager.instance.
    @JvmField
    val instance: IapManager = this

    /**
     * Holds one callback at a time, and each launchPurchaseFlow call replaces it. Purchase updates
     * and billing errors are both reported to whichever callback was stored last.
     */
    var purchaseCallback: PurchaseCallback? = null

    private val entitlements: MutableList<Entitlement> = ArrayList()

    // For quick access to active subscription data by SKU
    @JvmField
    val subscriptionPurchases: MutableList<Purchase> = ArrayList()

    // For quick access to active In-App product purchase data by SKU
    @JvmField
    val inAppPurchases: MutableList<Purchase> = ArrayList()

    // Read-only view of all active purchases: subscriptions first, then in-app products.
    @JvmField
    val purchases: List<Purchase> = object : AbstractList<Purchase>() {
        // The view reads both lists on each access, so it always reflects their current contents.
        // With 2 subscriptions and 1 in-app purchase, size is 3 and index 2 maps to
        // inAppPurchases[0].
        override val size: Int get() = subscriptionPurchases.size + inAppPurchases.size
        override fun get(index: Int): Purchase =
            if (index < subscriptionPurchases.size) subscriptionPurchases[index] else inAppPurchases[index - subscriptionPurchases.size]
    }

    @JvmField
    val hasActivePurchases: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * The count is only incremented, after a token refresh, so observers can treat each change as
     * a signal to re-read purchase state.
     */
    val refreshCount: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * It is assigned only in init, so calling any method that touches the client before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Holds the time of the last connection attempt rather than of a query, and is used to
     * throttle reconnects in queryPurchases.
     */
    private var lastQueryTime = 0L

    /**
     * Set in queryPurchases and cleared only at the end of refreshQueryPurchasesState, so a second
     * query is refused until the background refresh has finished.
     */
    private var queryInProgress = AtomicBoolean(false)

    // SKU details returned by the Play Store.
    @JvmField val skuDetails = ArrayList<SkuDetails>()
    @JvmField val extraSkuDetails = ArrayList<SkuDetails>()

    /**
     * Returns null when no details with this fixed SKU are present in skuDetails.
     */
    val monthlySubscription: SkuDetails?
        get() = skuDetails.firstOrNull { it.sku == "subscription_monthly" }

    val yearlySubscription: SkuDetails?
        get() = skuDetails.firstOrNull { it.sku == "subscription_yearly" }

    interface BillingStateListener {
        fun onReset()
        fun onConnectionChanged(connected: Boolean)
    }

    interface PurchaseCallback {
        fun onPurchaseResult(success: Boolean, errorMessage: String?)
    }

    class Entitlement

    /**
     * Builds the billing client with this object as its purchases listener and connects it.
     */
    fun init(context: Context) {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        startConnection()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        when {
            // A null list with an OK code goes to reportBillingError as well.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null -> {
                list.forEach { purchase ->
                    if (purchase == null || purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // Purchases in the PENDING state are not fulfilled here.
                    } else {
                        // The callback fires once for each non-pending purchase, so a batch of two
                        // reports success twice.
                        recordPurchase(purchase)
                        purchaseCallback?.onPurchaseResult(true, PamApplication.get()?.getString(R.string.purchase_successful))
                    }
                }
            }
            else -> reportBillingError(billingResult)
        }
    }

    fun startConnection() {
        lastQueryTime = System.currentTimeMillis()
        billingClient.startConnection(BillingSetupListener())
    }

    fun queryPurchases() {
        // A client that is not ready triggers a throttled reconnect and returns without querying.
        // Callers must call again once connected.
        if (!billingClient.isReady) {
            // Reconnect at most once every five seconds.
            if (lastQueryTime + 5000 < System.currentTimeMillis()) {
                startConnection()
            }
            return
        }

        // compareAndSet both tests and claims the flag, so two overlapping callers cannot both
        // pass this point.
        if (!isServiceConnected || !queryInProgress.compareAndSet(false, true)) {
            return
        }

        var hasSubscriptions = false
        val activeInAppPurchases = ArrayList<Purchase>()
        val activeSubscriptions = ArrayList<Purchase>()
        val activeInAppPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        var activeInAppPurchasesList = activeInAppPurchasesResult.purchasesList ?: emptyList()

        activeInAppPurchasesList.forEach {
            recordPurchase(it)
            activeInAppPurchases.add(it)
        }

        val activeSubscriptionsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val activeSubscriptionsList = activeSubscriptionsResult.purchasesList ?: emptyList()

        activeSubscriptionsList.forEach {
            recordPurchase(it)
            activeSubscriptions.add(it)
            hasSubscriptions = true
        }

        // recordPurchase has already added missing entries, so this merge mainly prunes SKUs that
        // the store no longer returned.
        mergePurchases(false, activeInAppPurchases)
        mergePurchases(true, activeSubscriptions)
        // Any returned subscription makes this true. Otherwise the value comes from the
        // entitlements list.
        hasActivePurchases.value = if (!hasSubscriptions) entitlements.any { it.toString() == "app-subscription" && 900000L > System.currentTimeMillis() } else true

        // The refresh runs off the caller's thread and clears queryInProgress when it is done.
        GlobalScope.launch { refreshQueryPurchasesState() }
    }

    /**
     * Refresh the purchase token if it expires within two days or the purchased SKUs changed.
     */
    private suspend fun refreshQueryPurchasesState() {
        // Cases that indicate we should fetch or refresh purchases tokens.
        var shouldFetchPurchasesTokenFromAPI = true
        // 172800000 ms is two days. If the expiration is three days away, now plus two days is
        // earlier, so only a change in SKUs forces a refresh. If it is one day away, the refresh
        // always runs.
        val elapsedTime = System.currentTimeMillis() + 172800000L
        if (elapsedTime < PurchaseAuthManager.purchaseAuthExpirationDate) {
            // The comparison uses sets, so order and duplicates in the purchased SKU list do not
            // matter.
            shouldFetchPurchasesTokenFromAPI = getPurchasedSkus().toSet() != (PurchaseAuthManager.validSkus ?: emptySet<String>())
        }

        if (shouldFetchPurchasesTokenFromAPI) {
            doPurchaseTokenRefresh()
        }

        queryInProgress.set(false)
    }

    private suspend fun doPurchaseTokenRefresh() {
        val isSuccess = PurchaseAuthManager.refreshStateFromAPI()
        withContext(Dispatchers.Main) {
            // inc so the observers can be notified.
            this@IapManager.refreshCount.value = (this@IapManager.refreshCount.value ?: 0) + 1
        }
    }

    /**
     * Checks run in order, so keys ["free", "app-subscription"] return null, because "free" is
     * matched first.
     */
    fun skuForFeatures(keys: List<String>): String? {
        return when {
            // If there is an empty list of keys.
            keys.isEmpty() -> {
                return null
            }
            keys.contains("free") -> {
                // free trial, this should be removed once expired.
                return null
            }
            keys.contains("app-subscription") -> {
                "subscription_monthly"
            }
            keys.contains("recipe-book") -> {
                "recipe_cookbook"
            }
            else -> {
                null
            }
        }
    }


    /**
     * Null or empty keys, or the "free" key, grant access without checking purchases. Otherwise
     * access needs an owned subscription for "app-subscription", the cookbook for "recipe-book",
     * or any owned SKU that appears directly in keys.
     */
    fun isEntitled(keys: List<String>?): Boolean {
        return when {
            // If there is no list of keys or an empty one, any entitlements.
            keys == null || keys.isEmpty() -> {
                true
            }
            keys.contains("free") -> {
                // free trial, this should be removed once expired.
                true
            }
            // If the subscription entitlement is required and the user has an active subscription.
            keys.contains("app-subscription") && subscriptionPurchases.isNotEmpty() -> {
                true
            }
            // If the RECIPE_BOOK entitlement is required and the user has purchased the recipe book.
            keys.contains("recipe-book") && inAppPurchases.any { it.sku == "recipe_cookbook" } -> {
                true
            }
            // if the active subscriptions contains a matching SKU.
            subscriptionPurchases.any { purchase ->
                keys.contains(purchase.sku)
            } -> {
                true
            }
            // if the active purchases contains a matching SKU
            inAppPurchases.any { purchase ->
                keys.contains(purchase.sku)
            } -> {
                true
            }
            else -> false
        }
    }

    fun reportBillingError(billingResult: BillingResult) {
        // A null message means the callback gets a failure with no text. That happens for
        // USER_CANCELED and ITEM_UNAVAILABLE, and also when PamApplication.get() returns null.
        val errorMessage: String? = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> PamApplication.get()?.getString(R.string.error_billing_feature_not_supported)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> PamApplication.get()?.getString(R.string.error_billing_service_failure)
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> PamApplication.get()?.getString(R.string.error_network_error)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PamApplication.get()?.getString(R.string.error_billing_item_already_owned)
            BillingClient.BillingResponseCode.USER_CANCELED -> null
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> PamApplication.get()?.getString(R.string.error_network_server_timeout)
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> null
            else -> {
                // Only response codes not matched above are logged to Crashlytics, together with
                // the debug message.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Billing response code ${billingResult.responseCode}, with message: {${billingResult.debugMessage}"))
                PamApplication.get()?.getString(R.string.error_billing_unknown)
            }
        }
        purchaseCallback?.onPurchaseResult(false, errorMessage)
    }

    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails, purchaseIntentCallback: PurchaseCallback) {
        // The callback is stored before the flow starts because the outcome arrives later through
        // onPurchasesUpdated.
        purchaseCallback = purchaseIntentCallback
        val responseCode = billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        )
        // A launch that fails is reported at once through the stored callback. Success here means
        // only that the flow started.
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            reportBillingError(responseCode)
        }
    }

    private fun recordPurchase(purchase: Purchase) {
        val isItemAcknowledged = purchase.isAcknowledged

        if (!isItemAcknowledged) {
            val params = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            // Acknowledgement runs in its own coroutine, so this method returns before the
            // acknowledgement completes.
            GlobalScope.launch {
                acknowledgePurchase(
                        params
                )
            }
        }

        // A purchase whose SKU appears in skuDetails is filed as a subscription. Every other
        // purchase is filed as an in-app purchase.
        val items = if (skuDetails.any { it.sku == purchase.sku }) {
            subscriptionPurchases
        } else {
            inAppPurchases
        }

        val existingPurchase = items.firstOrNull { it.sku == purchase.sku }
        // Only the first purchase seen for a SKU is kept. A later purchase with the same SKU does
        // not replace it.
        if (existingPurchase == null) {
            items.add(purchase)
        }
    }
    
    
    /**
     * Acknowledges the purchase on the main thread.
     */
    private suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams.Builder) {
        // Calls the billing library's suspend acknowledgePurchase extension from the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            val responseCode = billingClient.acknowledgePurchase(params.build())
        }
    }

    fun getPurchasedSkus(): List<String> {
        val purchaseSkus = ArrayList<String>()
        // Subscription SKUs come first, then in-app SKUs.
        subscriptionPurchases.forEach { purchaseSkus.add(it.sku) }
        inAppPurchases.forEach { purchaseSkus.add(it.sku) }
        return purchaseSkus
    }

    fun findSkuDetails(sku: String): SkuDetails? {
        // skuDetails is searched before extraSkuDetails, so a SKU present in both resolves to the
        // skuDetails entry.
        var skuDetail = skuDetails.firstOrNull { it.sku == sku }
        if (skuDetail != null) return skuDetail
        return extraSkuDetails.firstOrNull { it.sku == sku }
    }

    private class BillingSetupListener : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            // Nothing reconnects here. The next queryPurchases call restarts the connection once
            // its throttle allows it.
            billingStateListener?.onConnectionChanged(false)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // SKU details are requested before listeners learn that the connection is up. The
                // requests are asynchronous, so the details may still be missing when
                // onConnectionChanged(true) runs.
                querySkuDetails()
            }

            // Report the connection state to the listener.
            billingStateListener?.onConnectionChanged(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }

    }

    private fun querySkuDetails() {
        // Both asynchronous queries share this counter. Each listener also gets its own index, 0
        // for subscriptions and 1 for in-app products.
        var completedQueries = AtomicInteger(0)
        val subsSkuList = ArrayList<String>()
        subsSkuList.add("subscription_monthly")
        subsSkuList.add("subscription_yearly")
        val skuList = ArrayList(subsSkuList)
        val subsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(subsParams, SkuDetailsListener(0, completedQueries))

        val inAppSkuList = ArrayList<String>()
        inAppSkuList.add("recipe_cookbook")
        val inAppskuList = ArrayList(inAppSkuList)
        val inAppParams = SkuDetailsParams.newBuilder().setSkusList(inAppskuList).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(inAppParams, SkuDetailsListener(1, completedQueries))

    }

    /**
     * After this runs, the chosen list holds exactly one entry for each SKU in newPurchases.
     * Existing entries are kept, missing SKUs are added and absent SKUs are removed.
     */
    private fun mergePurchases(isSub: Boolean, newPurchases: ArrayList<Purchase>) {
        val typePurchases = if (isSub) {
            subscriptionPurchases
        } else {
            inAppPurchases
        }

        // make sure we don't have duplicates being written.
        newPurchases.forEach { purchase ->
            if (!typePurchases.any { it.sku == purchase.sku }) {
                typePurchases.add(purchase)
            }
        }

        // Removals are collected first, because removing from typePurchases while iterating over
        // it would throw ConcurrentModificationException.
        var pruneRequests = ArrayList<Purchase>()

        // remove previous purchases that are no longer in the list of new purchases.
        typePurchases.forEach { purchase ->
            if (!newPurchases.any { it.sku == purchase.sku }) {
                pruneRequests.add(purchase)
            }
        }

        pruneRequests.forEach {
            typePurchases.remove(it)
        }
    }

    /**
     * This reads billingClient on each access, so like the client it is only valid after init.
     */
    private val isServiceConnected: Boolean
        get() = billingClient.isReady
}
