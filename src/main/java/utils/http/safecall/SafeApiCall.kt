package utils.http.safecall

import app.billing.listener.PurchaseAuthManager
import app.json.GsonFactory
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.error.objects.ErrorResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs an API call and wraps its outcome: Result.Success with the data, or Result.Error with the
 * server's error response (HTTP errors) or a localized message (server, network and other errors).
 * An auth-token error ("AuthToken{Expired,Malformed,Invalid}") refreshes the purchase auth token
 * before the error is returned; 403s and unexpected state errors are logged with the purchases.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> {
    // The catch order matters: cancellation is caught before Throwable, so a cancelled coroutine
    // still cancels instead of becoming an Error result.
    return try {
        Result.Success(apiCall())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        // The lambda's toString only labels the logs.
        errorResult(throwable, apiCall.toString())
    }
}

/** As [safeApiCall], with the call run on [dispatcher]. */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): Result<T> =
    withContext(dispatcher) { safeApiCall(apiCall) }

/** As [safeApiCall], for a call object. */
@JvmName("safeApiCallReceiver")
suspend fun <T> (suspend () -> T).safeApiCall(): Result<T> = safeApiCall(this)

private suspend fun <T> errorResult(throwable: Throwable, endpoint: String): Result<T> {
    // Without an app context, messages fall back to the throwable's own message.
    val context = try { PamApplication.getAppContext() } catch (_: Exception) { null }
    fun message(id: Int): String? = context?.getString(id) ?: throwable.message
    return when (throwable) {
        is HttpException -> {
            val code = throwable.code()
            // A body that cannot be read or parsed gives null, never an exception here.
            val body = try { throwable.response()?.errorBody()?.string() } catch (_: Exception) { null }
            val errorResponse = try {
                body?.let { GsonFactory.createGson().fromJson(it, ErrorResponse::class.java) }
            } catch (_: Exception) {
                null
            }
            val reason = errorResponse?.validationFailedReason
            when {
                // 5xx is checked first: any such response gets the server message, even one with
                // an auth-token reason, and no refresh.
                code in 500..599 -> Result.Error<T>(code, ErrorResponse(message(R.string.error_server_internal)))
                reason == "AuthTokenExpired" || reason == "AuthTokenMalformed" || reason == "AuthTokenInvalid" -> {
                    Result.Companion().logError(RuntimeException("Received invalid-auth $code response with body: $body"), endpoint)
                    // The token state is refreshed before the Error returns, and the reason is
                    // kept in it so callers can tell auth errors apart.
                    PurchaseAuthManager.refreshStateFromAPI()
                    Result.Error<T>(code, ErrorResponse(message(R.string.error_unknown), reason))
                }
                else -> {
                    if (code == 403) {
                        Result.Companion().logError(RuntimeException("Received non-auth-related 403 response with body: $body"), endpoint)
                    }
                    // A parsed server body is returned as it is; a missing or unparsable one gets
                    // the generic message.
                    Result.Error<T>(code, errorResponse ?: ErrorResponse(message(R.string.error_unknown)))
                }
            }
        }
        is IOException -> Result.Error<T>(null, ErrorResponse(message(R.string.error_network_error)))
        else -> {
            // Of the other errors, only IllegalStateException is logged.
            if (throwable is IllegalStateException) {
                Result.Companion().logError(throwable, endpoint)
            }
            Result.Error<T>(null, ErrorResponse(message(R.string.error_unknown)))
        }
    }
}
