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

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import adapters.CallAdapterFactoryImpl;

import api.ApiClient;

import converter.JsonConverterFactory;

import http.HttpCache;
import http.HttpClient;

import network.CommonInterceptor;
import network.RequestEnvironment;

import registry.CallbackRegistry;

import rest.RestClient;

import util.StorageHelper;

public final class ServiceInitializer {

    /**
     * Registers the sound, font and theme modules, then builds the shared REST client.
     */
    public static void initServices(Context context) {
        SystemContext.getInstance().init(context);
        // The containsService checks let this run more than once without registering a service
        // twice.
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
        // getContext is read again here, so it must already return a usable context at this point.
        File cacheDir = StorageHelper.getCacheDirectory(AppContextProvider.getInstance().getContext(), "request-cache");
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new CommonInterceptor(appContext));
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB response cache.
        builder.cache = new HttpCache(cacheDir, 52428800L);
        builder.timeout(15L, TimeUnit.SECONDS);
        builder.followRedirects = true;
        // The URL manager wraps the builder so that base URLs can be switched at runtime.
        HttpClient.Builder urlManagedBuilder = RetrofitUrlManager.getInstance().with(builder);
        HttpClient httpClient = new HttpClient(urlManagedBuilder);
        // The base URL is a literal, so this check never throws as written.
        if (TextUtils.isEmpty("https://api.keyboard.example/v1/")) {
            throw new RuntimeException("baseUrl\u4e3a\u7a7a");
        }
        RestClient.Builder restBuilder = new RestClient.Builder();
        restBuilder.baseUrl("https://api.keyboard.example/v1/");
        restBuilder.client = httpClient;
        restBuilder.addConverterFactory(JsonConverterFactory.create(new Gson()));
        CallAdapterFactoryImpl callAdapterFactory = new CallAdapterFactoryImpl();
        restBuilder.callAdapterFactories.add(callAdapterFactory);
        apiClient.restClient = restBuilder.build();
        // The service cache starts empty each time the client is rebuilt.
        apiClient.serviceCache = new HashMap<>();

        // A failure here is only logged and does not stop the rest of start-up.
        try {
            CallbackRegistry.callback = androidx.camera.core.internal.a_2.m;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
