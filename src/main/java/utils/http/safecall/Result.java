package utils.http.safecall;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.fennelia.pam.data.error.objects.ErrorResponse;

import d.e.b.l.e;
import d.e.b.l.f.g.r_2;
import d.e.b.l.f.g.u;
import d.e.b.l.f.g.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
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
     * @property value returned value of operation.
     */
    static public final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            super();
            this.value = value;
        }

        @Override
        public String toString() {
            return "Success(value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            // Equal values give equal hash codes, which keeps hashCode consistent with equals.
            T value = this.value;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Result.Success) {
                    Result.Success success = (Result.Success)other;
                    if (Objects.equals(this.value, success.value)) {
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
    static public final class Failure extends Result {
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
    static public final class GenericError extends Result {
        public final Integer code;
        public final ErrorResponse errorResponse;

        public GenericError() {
            this(null, null);
        }

        public GenericError(Integer code, ErrorResponse errorResponse) {
            super();
            this.code = code;
            this.errorResponse = errorResponse;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("GenericError(code=");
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
                if (other instanceof Result.GenericError) {
                    Result.GenericError genericError = (Result.GenericError)other;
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
    static public final class Loading extends Result {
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
     * The idle state when no operation was started or in progress.
     */
    static public final class Idle extends Result {
        public static final Result.Idle instance;

        public Idle() {
            super();
        }

        static {
            Result.Idle idle = new Result.Idle();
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
            e crashlytics = e.a();
            int count = Result.errorCount;
            y core = crashlytics.a;
            String countValue = Integer.toString(count);
            r_2 controller = core.f;
            setCustomKey: {
                try {
                    controller.d_5.b("403_count", countValue);
                } catch (IllegalArgumentException exception) {
                    Context appContext = controller.a_4;
                    // debuggable apps rethrow the error
                    if (appContext != null && (appContext.getApplicationInfo().flags & 2) != 0) {
                        throw exception;
                    }
                    d.e.b.l.f.b.a.c("Attempting to set custom attribute with null key, ignoring.");
                    break setCustomKey;
                }
                // Publishes an unmodifiable view of the current key map.
                Map customKeys = Collections.unmodifiableMap(controller.d_5.a);
                controller.e_2.b(new u(controller, customKeys));
            }

            String authToken = PurchaseAuthManager.authToken;
            // Only whether a token is set is logged, never its value.
            e.a().b("Current auth token: " + (authToken != null && authToken.length() > 0 ? "set" : "not set"));
            e.a().b("Current purchases:\n" + purchaseListLog);
            e.a().b("API call coroutine: " + flowPath);
            // The throwable is passed last, after the three log lines above.
            e.a().c(throwable);
        }
    }
}
