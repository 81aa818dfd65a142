package app.purchase.remote;

import k.a.o0;
import k.a.z;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

/**
 * Holds one PurchaseApi for the process. It is built once, on first use of the class.
 */
public final class PurchaseService {
    /**
     * Assigned before api and scope because static initializers run in textual order.
     */
    public static final PurchaseService INSTANCE = new PurchaseService();
    public static final PurchaseApi api;
    public static final z scope;

    static {
        Object client = new ApiClient<>(PurchaseApi.class).api;
        // A null api fails class initialization here instead of leaving a null field.
        Intrinsics.checkNotNull(client);
        api = (PurchaseApi) client;
        scope = o0.b_3;
    }
}
