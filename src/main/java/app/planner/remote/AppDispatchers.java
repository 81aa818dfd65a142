/*
 * Keeps one process-wide PlannerApi, read at class load from an ApiClient built for that
 * interface, plus Dispatchers.IO for callers.
 */
package app.planner.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    public static final PlannerApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(PlannerApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (PlannerApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
