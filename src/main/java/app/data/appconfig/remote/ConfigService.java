package app.data.appconfig.remote;

import k.a.o0;
import k.a.z;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

/**
 * Holds one ConfigApi for the whole process, built in the static initializer when the class is
 * first used.
 */
public final class ConfigService {
    /**
     * INSTANCE is created before api and scope are assigned, because static initializers run in
     * textual order. A constructor body would see both as null.
     */
    public static final ConfigService INSTANCE = new ConfigService();
    public static final ConfigApi api;
    public static final z scope;

    static {
        Object client = new ApiClient<>(ConfigApi.class).api;
        // A null api throws here and fails class initialization, so a reader of api never gets
        // null.
        Intrinsics.checkNotNull(client);
        api = (ConfigApi) client;
        scope = o0.b_3;
    }
}
