/*
 * Runs a suspend API call on a given dispatcher and turns its outcome into a sealed result, so
 * callers branch on Success, Error, NetworkError or Timeout instead of catching exceptions. HTTP
 * failures are sorted by status code and by the validationFailedReason of the parsed error body.
 * An auth-token failure makes it call PurchaseAuthManager.refreshStateFromAPI, which itself uses
 * log here when the auth endpoint fails. Failures are reported to Crashlytics through log.
 */
package com.fennelia.pam.utils.http

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fennelia.pam.PamApplication
import com.fennelia.pam.R
import com.fennelia.pam.data.error.objects.ErrorResponse
import app.billing.listener.PurchaseAuthManager
import app.json.GsonFactory
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    /**
     * statusCode is null when the code is deliberately dropped (5xx) or when no HTTP response
     * exists (unexpected throwables).
     */
    data class Error(val statusCode: Int?, val errorResponse: ErrorResponse?) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
    object Timeout : ResultWrapper<Nothing>()

    companion object {
        suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResultWrapper<T> {
            return withContext(dispatcher) {
                try {
                    ResultWrapper.Success(apiCall.invoke())
                } catch (throwable: Throwable) {

                    when{
                        throwable is HttpException -> {
                            val code = throwable.code()
                            // This is the lambda's toString, not the request URL, so the endpoint
                            // text in logs only identifies the call site's lambda.
                            val endpoint = apiCall.toString()

                            // The error body may be missing or unreadable
                            val responseBody = try {
                                throwable.response()?.errorBody()?.string()
                            } catch (_: Exception) {
                                null
                            }

                            // An unreadable body or invalid JSON leaves errorResponse null, which
                            // then falls through to the generic Error branch with that null body.
                            val errorResponse = responseBody?.let {
                                runCatching { GsonFactory.createGson().fromJson(it, ErrorResponse::class.java) }.getOrNull()
                            }

                            // Checked before the auth reasons, so a 5xx body that names an expired
                            // token does not trigger a refresh; a 503, for example, becomes
                            // Error(null, error_server_internal).
                            if(code in 500..599) {
                                ResultWrapper.Error(
                                    null, ErrorResponse(
                                        PamApplication.getInstance().getString(
                                            R.string.error_server_internal
                                        )
                                    ))
                            }
                            // Handle auth errors
                            else if(errorResponse?.validationFailedReason == "AuthTokenExpired" ||
                                    errorResponse?.validationFailedReason == "AuthTokenMalformed" ||
                                    errorResponse?.validationFailedReason == "AuthTokenInvalid" ){
                                // Trigger Retrieval of valid token
                                log(
                                    RuntimeException("Received invalid-auth $code response with body: $responseBody"),
                                    endpoint
                                )

                                // Runs inside the same dispatcher context and its Boolean result
                                // is ignored; the caller still receives the Error with the
                                // original code and must retry itself.
                                PurchaseAuthManager.refreshStateFromAPI()

                                val context: Context? = PamApplication.getAppContext()
                                // errorResponse is non-null here because a reason matched, and its
                                // message is replaced with a generic text, or null when no app
                                // context exists.
                                errorResponse.message = context?.getString(R.string.error_unknown)
                                ResultWrapper.Error(code, errorResponse)
                            }
                            else if(code == 403) {
                                // Log the response body
                                log(
                                    RuntimeException("Received non-auth-related 403 response with body: $responseBody"),
                                    endpoint
                                )
                                // A 403 returns the same Error as any other 4xx; this branch only
                                // adds the log entry.
                                ResultWrapper.Error(
                                    code,
                                    errorResponse
                                )
                            } else ResultWrapper.Error(
                                code,
                                errorResponse
                            )

                        }

                        // SocketTimeoutException is a subclass of IOException, so this check must
                        // stay above the IOException one or timeouts would be reported as network
                        // errors.
                        throwable is SocketTimeoutException -> ResultWrapper.Timeout
                        throwable is IOException -> ResultWrapper.NetworkError
                        else -> {
                            // Log only Illegal state exceptions.
                            if(throwable is IllegalStateException)
                                // Only IllegalStateException is recorded; every other unexpected
                                // throwable returns the generic error without a report.
                                FirebaseCrashlytics.getInstance().recordException(throwable)

                            ResultWrapper.Error(
                                null, ErrorResponse(
                                    PamApplication.getInstance().getString(
                                        R.string.error_unknown
                                    )
                                )
                            )
                        }
                    }

                }
            }
        }

        // Reports a failed request together with the endpoint it was sent to
        fun log(exception: Exception, endpoint: String) {
            // The breadcrumb is written before recordException so Crashlytics attaches it to that
            // report.
            FirebaseCrashlytics.getInstance().log("Request to $endpoint failed")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }}
