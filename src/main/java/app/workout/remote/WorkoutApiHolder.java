/*
 * Keeps one process-wide WorkoutApi, read at class load from an ApiClient built for that
 * interface, plus Dispatchers.IO for callers.
 */
package app.workout.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class WorkoutApiHolder {
    public static final WorkoutApiHolder INSTANCE = new WorkoutApiHolder();
    public static final WorkoutApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(WorkoutApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (WorkoutApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
