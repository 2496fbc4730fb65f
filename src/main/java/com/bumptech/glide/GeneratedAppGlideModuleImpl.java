package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import glide.GlideRequestManager;
import glide.OkHttpUrlLoader;
import network.HttpClientProvider;

/**
 * The app's Glide module, in the form Glide's annotation processor gives it (Glide looks it up by this name): images
 * load through the app's OkHttp client, and request managers are the typed GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Glide creates this module by reflection with a Context; the context is not used.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Replacing the default GlideUrl loader sends every URL image fetch through
        // HttpClientProvider's client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClientProvider.get()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // false: modules declared in the manifest are not scanned.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide creates is a GlideRequestManager.
        return GlideRequestManager::new;
    }
}
