/*
 * Keeps one process-wide BlogApi, read at class load from an ApiClient built for that interface,
 * plus Dispatchers.IO for callers.
 */
package app.data.blog.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class BlogRemoteDataSource {
    public static final BlogRemoteDataSource INSTANCE = new BlogRemoteDataSource();
    public static final BlogApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(BlogApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (BlogApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
