/*
 * Wires the service layer at start-up. It registers the sound, font and theme implementations in
 * SystemContext under fixed keys unless they are already present, and points the sound and font
 * services at their cache file names. It then builds the shared OkHttp client and the Retrofit
 * instance stored on ApiClient, and finally installs a global RxJava error handler. The context
 * comes from AppContextProvider, which must be able to supply one before this runs.
 */
package app.bootstrap;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kika.kikaguide.moduleBussiness.font.FontService;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.modulefont.FontServiceIMPL;
import com.kika.modulesound.SoundServiceIMPL;
import com.kika.modulesystem.SystemContext;
import com.kika.moduletheme.ThemeServiceIMPL;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import adapters.CallAdapterFactoryImpl;

import api.ApiClient;

import io.reactivex.plugins.RxJavaPlugins;

import network.CommonInterceptor;
import network.HttpClientProvider;
import network.RequestEnvironment;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.StorageHelper;

public final class ServiceInitializer {

    public static void initServices(Context context) {
        SystemContext.getInstance().init(context);
        // The containsService checks keep any existing registration for a key, so repeated calls
        // do not re-register.
        if (!SystemContext.getInstance().containsService("kika_sound")) {
            SystemContext.getInstance().registeService("kika_sound", SoundServiceIMPL.class);
        }
        if (!SystemContext.getInstance().containsService("kika_font")) {
            SystemContext.getInstance().registeService("kika_font", FontServiceIMPL.class);
        }
        if (!SystemContext.getInstance().containsService("kika_theme")) {
            SystemContext.getInstance().registeService("kika_theme", ThemeServiceIMPL.class);
        }
        ((SoundService) SystemContext.getInstance().getSystemService("kika_sound")).setFileNames(new String[]{"sound_cache"});
        ((FontService) SystemContext.getInstance().getSystemService("kika_font")).setFileNames(new String[]{"font_cache"});

        // reading the field makes sure its class is initialized before the client is built
        int environment = RequestEnvironment.type;
        ApiClient apiClient = ApiClient.getInstance();
        Context appContext = AppContextProvider.getInstance().getContext();
        File cacheDir = StorageHelper.getCacheDirectory(AppContextProvider.getInstance().getContext(), "request-cache");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new CommonInterceptor(appContext));
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB HTTP response cache in the request-cache
        // directory.
        builder.cache(new Cache(cacheDir, 52428800L));
        // This limits only connection setup to 15 s; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.followRedirects(true);
        // The URL manager wraps the builder so that base URLs can be switched at runtime (panda.server.url).
        OkHttpClient.Builder urlManagedBuilder = HttpClientProvider.urlManaged(builder);
        OkHttpClient httpClient = urlManagedBuilder.build();
        if (TextUtils.isEmpty("https://api.keyboard.example/v1/")) {
            throw new RuntimeException("baseUrl\u4e3a\u7a7a");
        }
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        restBuilder.baseUrl("https://api.keyboard.example/v1/");
        restBuilder.client(httpClient);
        restBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        CallAdapterFactoryImpl callAdapterFactory = new CallAdapterFactoryImpl();
        restBuilder.addCallAdapterFactory(callAdapterFactory);
        apiClient.restClient = restBuilder.build();
        apiClient.serviceCache = new HashMap<>();

        // A failure here (plugins locked down) is only logged and does not stop the rest of start-up.
        try {
            // Without a handler, RxJava routes undeliverable errors to the thread's uncaught
            // handler, which crashes the app; this prints their stack traces instead.
            RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
