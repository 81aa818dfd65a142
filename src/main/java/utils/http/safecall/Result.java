package utils.http.safecall;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.data.error.objects.ErrorResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.billing.listener.IapManager;
import app.billing.listener.PurchaseAuthManager;

/**
 * Represents the result of a safe call.
 */
public abstract class Result<T> {
    /**
     * Shared across all threads and incremented on every logError call.
     */
    public static int errorCount;
    public static final Companion Companion = new Companion();

    /**
     * A success operation with the emission of grabbed data.
     *
     * @param T data type to be presented as result.
     * @property data returned value of operation.
     */
    static public final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        /** The data under the name that the Kotlin callers read ({@code result.value}). */
        public T getValue() {
            return data;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }

        @Override
        public int hashCode() {
            // Equal values give equal hash codes, which keeps hashCode consistent with equals.
            T data = this.data;
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Result.Success) {
                    Result.Success success = (Result.Success)other;
                    if (Objects.equals(this.data, success.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Unspecified error, which have no code returned or are not formatted in a server common error response.
     *
     * @property error custom information about the occured error.
     */
    static public final class Failure<T> extends Result<T> {
        public final String error;

        public Failure(String error) {
            super();
            this.error = error;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Failure(error=");
            builder.append(error);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public int hashCode() {
            String error = this.error;
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Result.Failure) {
                    Result.Failure failure = (Result.Failure)other;
                    if (Objects.equals(this.error, failure.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The general error which has replied with a common error response structure aka payload.
     *
     * @property code optional code of request.
     * @property errorResponse the formed version of server repliable error.
     */
    static public final class Error<T> extends Result<T> {
        public final Integer code;
        public final ErrorResponse errorResponse;

        public Error() {
            this(null, null);
        }

        /** An error carrying only a message. */
        public Error(String message) {
            this(null, new ErrorResponse(message));
        }

        public Error(Integer code, ErrorResponse errorResponse) {
            super();
            this.code = code;
            this.errorResponse = errorResponse;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Error(code=");
            builder.append(this.code);
            builder.append(", error=");
            builder.append(this.errorResponse);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            // For example code 404 with a null response gives 404 * 31 + 0 = 12524.
            int result = (code != null ? code.hashCode() : 0) * 31;
            ErrorResponse errorResponse = this.errorResponse;
            return result + (errorResponse != null ? errorResponse.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Result.Error) {
                    Result.Error genericError = (Result.Error)other;
                    if (Objects.equals(this.code, genericError.code) && Objects.equals(this.errorResponse, genericError.errorResponse)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The loading state while the operation is running.
     */
    static public final class Loading<T> extends Result<T> {
        static public final Result.Loading instance;

        public Loading() {
            super();
        }

        static {
            Result.Loading loading = new Result.Loading();
            instance = loading;
        }
    }

    /**
     * The finished (idle) state when no operation was started or in progress.
     */
    static public final class Finished<T> extends Result<T> {
        public static final Result.Finished instance;

        public Finished() {
            super();
        }

        static {
            Result.Finished idle = new Result.Finished();
            instance = idle;
        }
    }

    public Result() {
    }

    // MARK: - Companion
    /**
     * Provide a common error logging method
     */
    public static final class Companion {

        public Companion() {}

        /**
         * Logs the error together with the purchases and the call context to crash reporting.
         *
         * @param throwable The thrown type of exception.
         * @param flowPath describes the API call coroutine in which the error occurred.
         */
        public final void logError(Throwable throwable, String flowPath) {
            ++Result.errorCount;
            ArrayList purchasesList = new ArrayList();
            IapManager iapManager = IapManager.INSTANCE;

            // Subscriptions are listed before in-app purchases, each on its own line prefixed with
            // "--- ".
            purchasesList.addAll(IapManager.subscriptionPurchases);
            purchasesList.addAll(IapManager.inAppPurchases);

            Iterator purchaseIterator = purchasesList.iterator();
            String purchaseListLog = "";

            while (purchaseIterator.hasNext()) {
                purchaseListLog = purchaseListLog + "--- " + (Purchase) purchaseIterator.next() + "\n";
            }

            // store the error count as custom key "403_count"
            int count = Result.errorCount;
            FirebaseCrashlytics.getInstance().setCustomKey("403_count", Integer.toString(count));

            String authToken = PurchaseAuthManager.authToken;
            // Only whether a token is set is logged, never its value.
            FirebaseCrashlytics.getInstance().log("Current auth token: " + (authToken != null && authToken.length() > 0 ? "set" : "not set"));
            FirebaseCrashlytics.getInstance().log("Current purchases:\n" + purchaseListLog);
            FirebaseCrashlytics.getInstance().log("API call coroutine: " + flowPath);
            // The throwable is passed last, after the three log lines above.
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
