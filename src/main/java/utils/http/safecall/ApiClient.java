package utils.http.safecall;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.fennelia.pam.PamApplication;

import app.billing.listener.PurchaseAuthManager;

import app.json.GsonFactory;

import com.google.gson.Gson;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
        OkHttpClient okHttpClient = sharedClient();
        Gson gson = GsonFactory.createGson();

        // Create Retrofit. The base URL can be pointed elsewhere (a local stand-in server) with the
        // system property pam.api.url; it must end in "/".
        String baseUrl = System.getProperty("pam.api.url", "https://api.service.example/v1/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Every call on api goes through retrofit's proxy.
        this.api = retrofit.create(service);
    }

    private static OkHttpClient client;

    /**
     * One OkHttpClient for all services, so they share the response cache directory.
     */
    private static synchronized OkHttpClient sharedClient() {
        if (client != null) {
            return client;
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Context context = PamApplication.getAppContext();
        // Without an app context the client gets no response cache. 2097152 bytes is 2 * 1024 *
        // 1024.
        if (context != null) {
            File cacheDir = context.getCacheDir();
            // 2 MiB response cache
            clientBuilder.cache(new Cache(cacheDir, 2097152L));
        }

        Interceptor headerInterceptor = new Interceptor() {
            /*
             * Rebuilds the request with the common headers added.
             */
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                // The request is rebuilt with the headers added. URL, method, body and tags are
                // carried over unchanged.
                Request.Builder requestBuilder = chain.request().newBuilder();
                String lang;

                //Add "Accept-Language"
                if(Build.VERSION.SDK_INT >= 24){
                    lang = LocaleList.getDefault().toLanguageTags();
                } else {
                    Locale locale = Locale.getDefault();
                    lang = locale.getLanguage();
                }

                requestBuilder.addHeader("Accept-Language", lang);
                // Add "User-Agent"
                String userAgent = "ExampleApp/1.1.1 (Android " + Build.VERSION.RELEASE + ")";
                requestBuilder.addHeader("User-Agent", userAgent);
                // add build code
                String build = String.valueOf(70);
                requestBuilder.addHeader("x-pam-build-code", build);
                // add token if set
                String authCode = PurchaseAuthManager.authToken;

                // The token header is sent only for a non-null, non-empty token.
                if (authCode != null && authCode.length() > 0) {
                    requestBuilder.addHeader("x-pam-auth-token", authCode);
                }

                return chain.proceed(requestBuilder.build());
            }
        };
        clientBuilder.addInterceptor(headerInterceptor);
        // The same 30 seconds go into the connect and read timeouts.
        long timeout = 30;
        TimeUnit seconds = TimeUnit.SECONDS;

        clientBuilder.connectTimeout(timeout, seconds);

        clientBuilder.readTimeout(timeout, seconds);

        client = clientBuilder.build();
        return client;
    }
}
