package utils.http.safecall;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.fennelia.pam.PamApplication;

import app.billing.listener.PurchaseAuthManager;

import app.json.GsonFactory;

import d.e.d.k_2;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import p.l.i;

import q.a0;
import q.d0;
import q.f0;
import q.i0;
import q.j0;
import q.o0.h.g;
import q.y;
import q.z;

import t.e0;
import t.v;

/**
 * ApiClient builds a retrofit client for the api interface <T>. Every request gets the
 * language, user agent, build code and, if set, the auth token as headers.
 *
 * @property api The created instance of <T>. Used to call the api.
 * @param <T> A declared interface to get data via retrofit.
 */
public final class ApiClient<T> {
    public T api;

    /**
     * Builds the client, the converters and call adapters, checks the service interface and
     * returns a proxy through api.
     */
    public ApiClient(Class<T> service) {
        d0.a clientBuilder = new d0.a();
        Context context = PamApplication.getAppContext();
        // Without an app context the client gets no response cache. 2097152 bytes is 2 * 1024 *
        // 1024.
        if (context != null) {
            File cacheDir = context.getCacheDir();
            // 2 MiB response cache
            clientBuilder.k = new q.d_2(cacheDir, 2097152L);
        }

        a0 headerInterceptor = new a0() {
            /*
             * Rebuilds the request with the common headers added.
             */
            @Override
            public j0 a(a0.a chain) {
                // The request is rebuilt with the headers added. URL, method, body and tags are
                // carried over unchanged.
                g chainCall = (g)chain;
                f0 request = chainCall.f;

                new LinkedHashMap<>();
                z url = request.b;
                String method = request.c_3;
                i0 body = request.e_2;
                // Tags are copied, so the new request never shares the original map.
                Map tags = request.f_3.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f_3);

                y.a headersBuilder = request.d_5.h();
                String lang;

                //Add "Accept-Language"
                if(Build.VERSION.SDK_INT >= 24){
                    lang = LocaleList.getDefault().toLanguageTags();
                } else {
                    Locale locale = Locale.getDefault();
                    lang = locale.getLanguage();
                }

                headersBuilder.a("Accept-Language", lang);
                // Add "User-Agent"
                String userAgent = "ExampleApp/1.1.1 (Android " + Build.VERSION.RELEASE + ")";
                headersBuilder.a("User-Agent", userAgent);
                // add build code
                String build = String.valueOf(70);
                headersBuilder.a("x-pam-build-code", build);
                // add token if set
                String authCode = PurchaseAuthManager.authToken;

                // The token header is sent only for a non-null, non-empty token.
                if (authCode != null && authCode.length() > 0) {
                    headersBuilder.a("x-pam-auth-token", authCode);
                }

                // create the end result instance.
                if (url == null) {
                    throw new IllegalStateException("url == null".toString());
                } else {
                    y headers = headersBuilder.d();
                    byte[] utilBytes = q.o0.c.a_4;
                    // Empty tags reuse i.e. Otherwise the tags go into an unmodifiable copy.
                    Map immutableTags = tags.isEmpty() ? i.e : Collections.unmodifiableMap(new LinkedHashMap(tags));
                    f0 newRequest = new f0(url, method, headers, body, immutableTags);

                    return chainCall.b(newRequest);
                }
            }
        };
        clientBuilder.c_3.add(headerInterceptor);
        // The same 30 seconds go into both s and t.
        long timeout = 30;
        TimeUnit seconds = TimeUnit.SECONDS;

        clientBuilder.s = q.o0.c.b("timeout", timeout, seconds);

        clientBuilder.t = q.o0.c.b("timeout", timeout, seconds);

        d0 okHttpClient = new d0(clientBuilder);
        k_2 gson = GsonFactory.createGson();
        t.z platform = t.z.c;

        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();

        // Create Retrofit.
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, "https://api.service.example/v1/");
        z baseUrl = urlBuilder.a();

        List pathSegments = baseUrl.g;
        // The base URL must end in "/": ".../v1/" has the segments "v1" and "", so its last
        // segment is empty.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }

        converterFactories.add(new t.j0.a.a(gson));

        Executor executor = platform.a();
        ArrayList allCallAdapters = new ArrayList(callAdapterFactories);
        t.k_2 executor_factory = new t.k_2(executor);

        Object[] array;
        // With platform.a set, t.h.a comes before the executor-backed adapter.
        if (platform.a){
           array = new Object[]{t.h.a, executor_factory};
        } else {
           array = new Object[]{executor_factory};
        }

        allCallAdapters.addAll(Arrays.asList(array));

        // The built-in t.c, the added factories, and one more when platform.a is set, e.g. 1 + 1 +
        // 1 = 3.
        int convertersSize = converterFactories.size() + 1 + (platform.a ? 1 : 0);

        ArrayList allConverters = new ArrayList(convertersSize);

        // t.c goes first, so it is asked before the Gson factory.
        allConverters.add(new t.c());

        allConverters.addAll(converterFactories);

        List empty;
        if (platform.a) {
            empty = Collections.singletonList(v.a);
        } else {
            empty = Collections.emptyList();
        }

        allConverters.addAll(empty);

        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(allCallAdapters);

        e0 retrofit = new e0(okHttpClient, baseUrl, converters, adapters, executor, false);

        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // the service and all interfaces it extends must not declare type parameters
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(service);

        while (!deque.isEmpty()) {
            Class<?> clazz = deque.removeFirst();
            if (clazz.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("Type parameters are unsupported on ");
                builder.append(clazz.getName());

                if (clazz != service) {
                    builder.append(" which is an interface of ");
                    builder.append(service.getName());
                }

                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, clazz.getInterfaces());
        }

        // load every service method up front when enabled
        if (retrofit.f) {
            t.z methodPlatform = t.z.c;
            for (Method serviceMethod : service.getDeclaredMethods()) {
                if ((!methodPlatform.a || !serviceMethod.isDefault())
                        && !Modifier.isStatic(serviceMethod.getModifiers())) {
                    retrofit.b(serviceMethod);
                }
            }
        }

        // Every call on api goes through this proxy to retrofit.
        this.api = (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new t.d0(retrofit, service));
    }
}
