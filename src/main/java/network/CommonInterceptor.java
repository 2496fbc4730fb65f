package network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Adds the app's package name to every request of the shared REST client. */
public final class CommonInterceptor implements Interceptor {
    private final String packageName;

    public CommonInterceptor(Context context) {
        this.packageName = context.getPackageName();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any X-Package-Name the request already carries instead of adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("X-Package-Name", packageName).build());
    }
}
