/*
 * Keeps one process-wide HomeApi, read at class load from an ApiClient built for that interface,
 * plus Dispatchers.IO for callers.
 */
package app.home.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class HomeRemoteDataSource {
    public static final HomeRemoteDataSource INSTANCE = new HomeRemoteDataSource();
    public static final HomeApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(HomeApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (HomeApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
