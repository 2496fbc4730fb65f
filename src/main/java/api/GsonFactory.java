package api;

import com.google.gson.GsonBuilder;

import vk.a_2;

import wk.j_2;

/**
 * Builds the single Gson instance that ApiClient shares through its lazy value.
 */
public final class GsonFactory extends j_2 implements a_2 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Object invoke() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.g = true;
        return gsonBuilder.a();
    }

    public GsonFactory() {
        super(0);
    }
}
