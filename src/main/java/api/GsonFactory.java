/*
 * Supplies the Gson used by ApiClient through invoke(): a GsonBuilder with serializeNulls, so null
 * fields are written as JSON null instead of being dropped.
 */
package api;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Object invoke() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }

    public GsonFactory() {
        super(0);
    }
}
