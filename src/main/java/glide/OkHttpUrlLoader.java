/*
 * Lets Glide fetch GlideUrl images through an OkHttp Call.Factory. Glide asks the nested Factory
 * for a loader, and for each request that loader wraps the URL in an OkHttpDataFetcher that uses
 * the same client.
 */
package glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Loads http(s) images for Glide through OkHttp (OkHttpDataFetcher).
 */
public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key, so the requested width and height play no part in
        // it.
        return new LoadData<>(model, new OkHttpDataFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl, so once registered this loader serves all of them.
        return true;
    }

    /**
     * Passes the one client it was given to each loader it builds.
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing is released here; the client is not shut down.
         */
        @Override
        public void teardown() {
        }
    }
}
