/*
 * Declares one suspending POST to "auth" that sends a PurchaseAuthRequest body and decodes a
 * PurchaseAuthResponse.
 */
package app.purchase.remote;

import com.fennelia.pam.data.purchase.objects.PurchaseAuthRequest;
import com.fennelia.pam.data.purchase.objects.PurchaseAuthResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PurchaseApi {
    /**
     * This Content-Type replaces the converter's default media type for the body.
     */
    @Headers("Content-Type: application/vnd.pam-app.de.auth.receipt-parameters.google+json;version=1")
    @POST("auth")
    Object authorizePurchase(@Body PurchaseAuthRequest body, Continuation<? super PurchaseAuthResponse> continuation);
}
