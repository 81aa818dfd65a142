/*
 * Keeps one process-wide PurchaseApi, read at class load from an ApiClient built for that
 * interface, plus Dispatchers.IO for callers.
 */
package app.purchase.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class PurchaseRemoteDataSource {
    public static final PurchaseRemoteDataSource INSTANCE = new PurchaseRemoteDataSource();
    public static final PurchaseApi purchaseApi;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(PurchaseApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        purchaseApi = (PurchaseApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
