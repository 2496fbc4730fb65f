package adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * The shared REST client's call-adapter factory: the app's services return plain Call objects, so it adapts none
 * and leaves them to Retrofit's built-in adapter.
 */
public final class CallAdapterFactoryImpl extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines every return type, so the next
        // factory is asked.
        return null;
    }
}
