/*
 * Holds a single shared ApiClient whose lazily built values make up the REST stack. gson comes
 * from GsonFactory, and api from ApiServiceFactory, which reads gson.getValue() while it builds
 * Retrofit, so the first read of api also produces gson. The api value is a ThemeService that
 * Retrofit creates on the HttpClientProvider client, with Gson conversion and callbacks posted to
 * the main thread.
 */
package api;

import app.util.AppUtil;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import network.HttpClientProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import service.ThemeService;

public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public final Lazy gson = AppUtil.lazy(GsonFactory.INSTANCE);
    public final Lazy api;
    /** The shared REST client and its created services; app/bootstrap/ServiceInitializer sets both. */
    public Retrofit restClient;
    public Map<Class<?>, Object> serviceCache;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public ApiClient() {
        // ApiServiceFactory is an inner class that reads this instance's gson field; that field's
        // initializer has already run by the time the constructor body starts.
        this.api = AppUtil.lazy(new ApiServiceFactory());
    }

    final class ApiServiceFactory extends kotlin.jvm.internal.Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(HttpClientProvider.get());
            builder.addConverterFactory(GsonConverterFactory.create((Gson) gson.getValue()));
            // Retrofit rejects a base URL whose path does not end in a slash, and relative
            // endpoint paths on ThemeService resolve against this one.
            builder.baseUrl("https://api.service.example/v2/");
            // Callbacks come back on the main thread (Retrofit does so by itself only on a device's VM).
            final Handler main = new Handler(Looper.getMainLooper());
            builder.callbackExecutor(main::post);
            return (ThemeService) builder.build().create(ThemeService.class);
        }

        public ApiServiceFactory() {
            super(0);
        }
    }
}
