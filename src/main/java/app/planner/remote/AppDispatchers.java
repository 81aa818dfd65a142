package app.planner.remote;

import k.a.o0;
import k.a.z;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

/**
 * Holds one PlannerApi for the process. It is built once in the static initializer.
 */
public final class AppDispatchers {
    /**
     * Created before api and scope are assigned, since static initializers run in textual order.
     */
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    public static final PlannerApi api;
    public static final z scope;

    static {
        Object client = new ApiClient<>(PlannerApi.class).api;
        // A null api fails class initialization here, so readers of api never see null.
        Intrinsics.checkNotNull(client);
        api = (PlannerApi) client;
        scope = o0.b_3;
    }
}
