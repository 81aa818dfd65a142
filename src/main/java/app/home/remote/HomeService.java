package app.home.remote;

import k.a.o0;
import k.a.z;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

/**
 * Holds one HomeApi for the process. It is built once, on first use of the class.
 */
public final class HomeService {
    /**
     * Assigned before api and scope because static initializers run in textual order.
     */
    public static final HomeService INSTANCE = new HomeService();
    public static final HomeApi api;
    public static final z scope;

    static {
        Object client = new ApiClient<>(HomeApi.class).api;
        // A null api fails class initialization here, so api is never read as null.
        Intrinsics.checkNotNull(client);
        api = (HomeApi) client;
        scope = o0.b_3;
    }
}
