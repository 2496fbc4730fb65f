/*
 * Holds one shared set of Retrofit interfaces for the content server, plus two callback adapters.
 * Each getter calls build, which creates the interfaces lazily and rebuilds them whenever the
 * server-URL system property differs from the URL they were built for. Replies are delivered on
 * the main thread. Callback spreads a call's end over two families of hooks, while RequestCallback
 * reduces it to success or one error hook.
 */
package com.bralerix.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.Query;

import api.ApiClient;
import api.ThemeApi;

import service.ThemeService;

/**
 * The app's REST calls to its content server. The base URL is the configured one: the Java
 * system property panda.server.url when set.
 */
public final class RequestManager {
    private static final RequestManager sInstance = new RequestManager();
    private static final String BASE_URL = "https://api.keyboard.example/v1/";
    private Api api;
    private StickerApi stickerApi;
    private ThemeApi themeApi;
    /**
     * This is the base URL the current interfaces were built for, and build compares it with the
     * property on every call.
     */
    private String builtFor;
    private Context context;

    public static RequestManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // Only the application context is kept, so a passed Activity is not held by this
        // singleton.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public ThemeApi getThemeApi() {
        build();
        return themeApi;
    }

    public ThemeService getThemeService() {
        // This comes from ApiClient rather than from build, so it is not rebuilt with the three
        // interfaces here.
        return (ThemeService) ApiClient.getInstance().api.getValue();
    }

    public interface Api {
        @GET("fonts/cool")
        Call<ResultData<ZalleRioEntity>> getCoolFonts(@Query("type") String type);

        @GET("stickers/groups")
        Call<ResultData<List<Sticker2.StickerGroup>>> getStickerGroups();

        @POST("stickers/submit")
        Call<ResultData<Sticker2.UploadStickers>> submitStickers(@Body RequestBody body);
    }

    public interface StickerApi {
        @Multipart
        @POST("stickers/upload")
        Call<ResultData<Sticker2.UploadStickers>> uploadStickers(@Part List<MultipartBody.Part> pics);
    }

    /**
     * It is synchronized so two threads can't build at once, and it returns early when interfaces
     * exist for the current URL. For example, if the property is set to another URL after the
     * first build, the next getter creates all three interfaces again.
     */
    private synchronized void build() {
        String baseUrl = System.getProperty("panda.server.url", BASE_URL);
        if (api != null && baseUrl.equals(builtFor)) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Retrofit runs enqueue callbacks through this executor, so every callback
                        // lands on the main looper.
                        main.post(command);
                    }
                })
                .build();
        api = retrofit.create(Api.class);
        stickerApi = retrofit.create(StickerApi.class);
        themeApi = retrofit.create(ThemeApi.class);
        builtFor = baseUrl;
    }

    public Api getApi() {
        build();
        return api;
    }

    public StickerApi getStickerApi() {
        build();
        return stickerApi;
    }

    /**
     * Sorts a call's end: a body -> onSuccess, no body -> onError, an HTTP error -> onHttpError,
     * an I/O failure -> onFailure.
     */
    public abstract static class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A cancelled call reports nothing, neither success nor error.
            if (call.isCanceled()) {
                return;
            }
            // A non-2xx reply goes to onHttpError, whose default calls onError(), and then to
            // onServerError, so both sets of names are told.
            if (!response.isSuccessful()) {
                onHttpError(response, response.message());
                onServerError(response, response.message());
            } else if (response.body() == null) {
                // With no body, the plain onError() and the Error-tagged one both run, in that
                // order.
                onError();
                onError(Error.EMPTY_BODY, response.message());
            } else {
                onSuccess(response, response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            if (t instanceof IOException) {
                // I/O failures go to onFailure, whose default is onError(), and then to
                // onNetworkFailure. Any other throwable is tagged UNKNOWN.
                onFailure((IOException) t);
                onNetworkFailure((IOException) t);
            } else {
                onError();
                onError(Error.UNKNOWN, t.getMessage());
            }
        }

        public void onFailure(IOException e) {
            onError();
        }

        public void onError() {
        }

        public void onHttpError(Response<T> response, String message) {
            onError();
        }

        /** The same ends under the list screens' names: an HTTP error, no body, an I/O failure. */
        public void onServerError(Response<T> response, String message) {
        }

        public void onError(Error error, String message) {
        }

        public void onNetworkFailure(IOException e) {
        }

        /**
         * Here body is response.body(), which is never null on this path.
         */
        public abstract void onSuccess(Response<T> response, Object body);
    }

    /** Why a call gave no data (Callback.onError). */
    public enum Error {
        EMPTY_BODY, UNKNOWN
    }

    /** A call's end as onSuccess, or onNetworkError for any failure. */
    public abstract static class RequestCallback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Unlike Callback, this does not check for cancellation. A non-2xx reply, an empty
            // body and a transport failure all end in onNetworkError.
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(response, response.body());
            } else {
                onNetworkError();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            onNetworkError();
        }

        public abstract void onNetworkError();

        public abstract void onSuccess(Response<T> response, Object body);
    }
}
