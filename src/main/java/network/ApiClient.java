/*
 * Lazily builds one Retrofit ThemeApi service with a shared Gson that writes null fields and with
 * callbacks posted to the main looper. ResponseCallback turns Retrofit's two callbacks into
 * onSuccess for 2xx answers and onFailed for other codes and transport failures. For 4xx codes
 * other than 401 it also reads the error body. When reading or parsing that body throws, it sends
 * a url, body and code line to the ErrorReporter's handler.
 */
package network;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import report.ErrorReporter;

import tracker.ReporterProvider;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import ellavo.ThemeApi;

public final class ApiClient {
    public static final Gson gson;
    public boolean initialized;
    public ThemeApi service;

    public static final class Holder {
        /**
         * Created when Holder is first touched, so the client exists only once it is used;
         * instance refers to the same object.
         */
        public static final ApiClient INSTANCE = new ApiClient();
        public static final ApiClient instance = INSTANCE;
    }

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();
    }

    public static final class ErrorResponse {
    }

    public static abstract class ResponseCallback<T> implements Callback<T> {

        @Override
        public final void onResponse(final Call<T> call, final Response<T> retrofitResponse) {
            if (retrofitResponse == null) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Unexpected response ");
                sb.append(retrofitResponse);
                new RuntimeException(sb.toString());
                return;
            }
            final int code = retrofitResponse.raw().code();
            // Only 2xx reaches onSuccess; every other answer reaches onFailed.
            if (code < 200 || code >= 300) {
                this.onFailed();
            }
            // Retrofit gives a null body for 204 and 205, so onSuccess can receive null here.
            if (code >= 200 && code < 300) {
                this.onSuccess(retrofitResponse, retrofitResponse.body());
            }
            else if (code == 401) {

            }
            else if (code >= 400 && code < 500) {

                // A 401 took the empty branch above and gets only onFailed; any other 4xx code
                // without an error body stops here.
                final ResponseBody errorBody = retrofitResponse.errorBody();
                if (errorBody == null) {
                    return;
                }

                // Declared outside the try so the report can include the text; it stays null, and
                // is shown as "none", when reading the body fails.
                String body = null;
                ErrorResponse errorResponse;
                try {
                    // string() reads the whole body and consumes it, so it can be read only this
                    // once.
                    body = errorBody.string();
                    errorResponse = ApiClient.gson.fromJson(new StringReader(body), ErrorResponse.class);
                }
                catch (Exception ex) {
                    Object url;
                    if (call.request() != null) {
                        url = call.request().url();
                    }
                    else {
                        url = "unknown";
                    }
                    // For a 404 with an empty body this gives [url:<request
                    // url>][body:none][code:404].
                    final String format = String.format("[url:%1$s][body:%2$s][code:%3$s]", url, TextUtils.isEmpty((CharSequence)body) ? "none" : body, String.valueOf(code)) ;
                    final ErrorReporter reporter = ReporterProvider.get();
                    final Message obtainMessage = reporter.handler.obtainMessage(1001);
                    obtainMessage.obj = format;
                    reporter.handler.sendMessage(obtainMessage);
                }
            }
            else if (code < 500 || code >= 600) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Unexpected response ");
                sb2.append(retrofitResponse);
                new RuntimeException(sb2.toString());
            }
        }

        @Override
        public final void onFailure(final Call<T> call, final Throwable t) {
            if (t instanceof IOException) {}
            // Every transport failure, I/O or otherwise, goes to the same onFailed hook as error
            // codes.
            this.onFailed();
        }
        public abstract void onSuccess(final Response<T> response, final T body);

        /** No answer (offline) or an error answer; called on the callback's thread. */
        public void onFailed() {
        }
    }

    public final ThemeApi getService() {
        // The second test inside the lock keeps two threads from both building the service.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    final Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(HttpClientProvider.get());
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.baseUrl("https://api.theme-service.example/v2/");
                    // Callbacks come back on the main thread (Retrofit does so by itself only on a device's VM).
                    final Handler main = new Handler(Looper.getMainLooper());
                    builder.callbackExecutor(main::post);
                    this.service = builder.build().create(ThemeApi.class);
                    // Set only after the build succeeds, so a build that throws is tried again on
                    // the next call.
                    this.initialized = true;
                }
            }
        }
        return this.service;
    }
}
