package com.fennelia.pam.data.purchase.remote

import app.purchase.remote.PurchaseAuthTokenContinuation
import app.purchase.remote.PurchaseRemoteDataSource
import com.fennelia.pam.data.purchase.objects.PurchaseAuthRequest
import com.fennelia.pam.data.purchase.objects.PurchaseAuthResponse
import com.fennelia.pam.utils.http.ResultWrapper

/**
 * Asks the purchase API for an auth token for the given receipts (POST auth), on the purchase
 * data source's dispatcher.
 */
object PurchaseAuthRepository {
    /**
     * The continuation is built and invoked inside the block, so the request runs under the
     * purchase data source's dispatcher.
     */
    suspend fun requestPurchaseAuthToken(request: PurchaseAuthRequest): ResultWrapper<PurchaseAuthResponse> =
        ResultWrapper.safeApiCall(PurchaseRemoteDataSource.dispatcher) { PurchaseAuthTokenContinuation(request)() }
}
