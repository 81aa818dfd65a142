/*
 * Keeps one process-wide ConfigApi, read at class load from an ApiClient built for that interface,
 * plus Dispatchers.IO for callers.
 */
package app.data.appconfig.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class AppConfigRemoteDataSource {
    public static final AppConfigRemoteDataSource INSTANCE = new AppConfigRemoteDataSource();
    public static final ConfigApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(ConfigApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (ConfigApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
