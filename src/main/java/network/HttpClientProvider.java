package network;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client. Setting: the Java system property panda.server.url (e.g. http://127.0.0.1:8787/);
 * when set, every request of a client built through urlManaged() goes to that server instead of the host its base URL
 * names (the path stays). It is read per request.
 */
public final class HttpClientProvider {
    public static final String SERVER_URL = "panda.server.url";
    private static OkHttpClient client;

    public static synchronized OkHttpClient get() {
        if (client == null) {
            // Built once, lazily; synchronized keeps two first callers from creating two clients.
            client = urlManaged(new OkHttpClient.Builder()).build();
        }
        return client;
    }

    public static OkHttpClient.Builder urlManaged(OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> {
            String url = System.getProperty(SERVER_URL);
            // An empty property counts as unset and restores each request's own host.
            if (url != null && !url.isEmpty()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(url);
            } else {
                RetrofitUrlManager.getInstance().removeGlobalDomain();
            }
            return chain.proceed(chain.request());
        });
        // with() adds the manager's interceptor after the property one, so the domain is settled
        // before the URL is rewritten.
        return RetrofitUrlManager.getInstance().with(builder);
    }
}
