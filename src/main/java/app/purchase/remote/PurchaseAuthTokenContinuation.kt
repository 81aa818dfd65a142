package app.purchase.remote

import com.fennelia.pam.data.purchase.objects.PurchaseAuthRequest
import com.fennelia.pam.data.purchase.objects.PurchaseAuthResponse

/**
 * Suspend body run by PurchaseRemoteDataSource.getPurchaseAuthToken:
 * asks the purchase API for an auth token for the given request.
 */
class PurchaseAuthTokenContinuation(
    val request: PurchaseAuthRequest
) {
    suspend operator fun invoke(): PurchaseAuthResponse {
        // The request is passed to the API as given; any failure propagates to the caller, which
        // wraps the call.
        return PurchaseRemoteDataSource.purchaseApi.authorizePurchase(request)
    }
}
