/*
 * Keeps one process-wide RecipeApi, read at class load from an ApiClient built for that interface,
 * plus Dispatchers.IO for callers.
 */
package app.recipe.remote;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

public final class RecipeDataSource {
    public static final RecipeDataSource INSTANCE = new RecipeDataSource();
    public static final RecipeApi api;
    public static final CoroutineDispatcher dispatcher;

    static {
        Object client = new ApiClient<>(RecipeApi.class).api;
        // A null client throws here, so the class fails to initialise.
        Intrinsics.checkNotNull(client);
        api = (RecipeApi) client;
        dispatcher = Dispatchers.getIO();
    }
}
