package app.data.blog.remote;

import k.a.o0;
import k.a.z;

import kotlin.jvm.internal.Intrinsics;

import utils.http.safecall.ApiClient;

/**
 * Holds one BlogApi for the process. It is built once, on first use of the class.
 */
public final class BlogService {
    /**
     * Assigned before api and scope because static initializers run in textual order.
     */
    public static final BlogService INSTANCE = new BlogService();
    public static final BlogApi api;
    public static final z scope;

    static {
        Object client = new ApiClient<>(BlogApi.class).api;
        // A null api fails class initialization here instead of surfacing later as a null field.
        Intrinsics.checkNotNull(client);
        api = (BlogApi) client;
        scope = o0.b_3;
    }
}
