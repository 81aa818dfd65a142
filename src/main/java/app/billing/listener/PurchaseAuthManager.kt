package app.billing.listener

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.fennelia.pam.data.purchase.objects.PurchaseAuthRequest
import com.fennelia.pam.data.purchase.objects.PurchaseAuthResponse
import com.fennelia.pam.data.purchase.objects.Receipt
import com.fennelia.pam.data.purchase.remote.PurchaseAuthRepository
import com.fennelia.pam.utils.http.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

// This object manages purchase auth tokens
object PurchaseAuthManager {
    /**
     * Must be assigned before saveAuthState or refreshStateFromAPI runs, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPrefs: SharedPreferences
    @JvmField
    var authToken: String? = null
    var validSkus: Set<String>? = null
    var purchaseAuthExpirationDate: Long = 0L

    /**
     * Opens the preferences and loads the auth state that saveAuthState stored last.
     */
    fun init(context: Context) {
        sharedPrefs = context.getSharedPreferences("purchase_auth_manager", Context.MODE_PRIVATE)
        authToken = sharedPrefs.getString("purchase_auth_manager_purchase_auth_token", null)
        validSkus = sharedPrefs.getStringSet("purchase_auth_manager_purchase_auth_skus", null)?.toSet()
        purchaseAuthExpirationDate = sharedPrefs.getLong("purchase_auth_manager_purchase_auth_expiration_date", 0L)
    }

    // Default of 1 week (in millis) from current time
    fun parseExpiryMillis(dateString: String?): Long {

        // Convert from zoned date string to milliseconds since epoch
        return try {
            // Seconds are multiplied by 1000, so sub-second precision is lost; a null or
            // unparsable string throws and falls through to the default.
            ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_ZONED_DATE_TIME).toEpochSecond() * 1000
        } catch(exception: Exception) {
            // Default of 1 week (in millis) from current time if there was an exception
            System.currentTimeMillis() + 3_600_000  * 24 * 7
        }
    }

    // Asks the API for an auth token, stores it in shared preferences and keeps it in memory
    suspend fun refreshStateFromAPI() : Boolean {
        // Cleared first so the old token is not used while the refresh is in progress.
        authToken = null
        val activeSubscription = IapManager.instance.subscriptionPurchases
        val activeInapp = IapManager.instance.inAppPurchases
        val activeReceipts = mutableListOf<Receipt>()

        // Make sure we don't have any duplicate SKUs
        activeSubscription.forEach {
            // Subscriptions are added first, so a SKU present in both lists is sent once and
            // flagged as a subscription.
            if(activeReceipts.none{ receipt -> receipt.productId == it.sku })
                activeReceipts.add(
                    Receipt(
                        true,
                        it.sku,
                        it.purchaseToken))
        }
        activeInapp.forEach {
            if(activeReceipts.none { receipt -> receipt.productId == it.sku })
                activeReceipts.add(Receipt(false, it.sku, it.purchaseToken))
        }

        // If we have no current purchase, save an empty auth state with the default expiry
        if(activeSubscription.isEmpty() &&
           activeInapp.isEmpty()) {

            // With no purchases the stored token and SKUs become null and the expiry is one week
            // from now.
            saveAuthState(null, null, parseExpiryMillis(null))
            return true
        } else {
            // Ask API for update on state of things
            val authRequest = PurchaseAuthRequest(activeReceipts)

            authToken = null
            val httpResponse = PurchaseAuthRepository.requestPurchaseAuthToken(authRequest)

            // Only Success updates the stored state; on failure the previous preferences stay and
            // authToken remains null in memory.
            return if (httpResponse is ResultWrapper.Success) {
                    saveAuthState(
                        httpResponse.value.authToken,
                        httpResponse.value.validProductIds,
                        parseExpiryMillis(httpResponse.value.expiresAt)
                    )

                    true
                } else {
                    // Log the error and query the purchases again on the main thread
                    withContext(Dispatchers.Main) {
                        if (httpResponse is ResultWrapper.Error) {
                            ResultWrapper.log(
                                RuntimeException("Auth endpoint error response code ${httpResponse.statusCode}. " +
                                        "Message: ${httpResponse.errorResponse?.message}  " +
                                        "ValidationFailedReason: " +
                                        "${httpResponse.errorResponse?.validationFailedReason}"),
                                "/auth"
                            )
                        }

                        // Runs on the main thread after logging; NetworkError and Timeout skip the
                        // log but still query the purchases again.
                        IapManager.instance.queryPurchases()
                    }
                    false
                }
            }
    }


    fun saveAuthState(
        authToken: String?,
        validSkus: List<String>?,
        dateExpiresMillis: Long){

        this.authToken = authToken
        // Duplicate SKUs in the response collapse into one entry.
        this.validSkus = validSkus?.toSet()
        this.purchaseAuthExpirationDate = dateExpiresMillis


        // Save auth data to shared preferences
        sharedPrefs.edit().apply {
            putString("purchase_auth_manager_purchase_auth_token", authToken)
            putStringSet("purchase_auth_manager_purchase_auth_skus", validSkus?.toSet())
            putLong("purchase_auth_manager_purchase_auth_expiration_date", dateExpiresMillis)
            // apply() writes asynchronously; the in-memory fields were already updated above, so
            // they are current before the write finishes.
            apply()
        }
    }
}
