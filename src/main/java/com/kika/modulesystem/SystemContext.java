package com.kika.modulesystem;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the app's module services: a service is registered by name with its class and made
 * on first request.
 */
public final class SystemContext {
    private static final SystemContext sInstance = new SystemContext();
    private final Map<String, Class<?>> serviceClasses = new HashMap<>();
    private final Map<String, Object> services = new HashMap<>();
    private Context context;

    public static SystemContext getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // Keeps the application context when there is one, so this singleton holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public synchronized boolean containsService(String name) {
        return serviceClasses.containsKey(name);
    }

    public synchronized void registeService(String name, Class<?> serviceClass) {
        serviceClasses.put(name, serviceClass);
        // Registering again drops the instance made from the old class, so the next request builds
        // one of the new class.
        services.remove(name);
    }

    /** The service registered under name, made on first request; null when none is registered. */
    public synchronized Object getSystemService(String name) {
        Object service = services.get(name);
        if (service == null) {
            Class<?> serviceClass = serviceClasses.get(name);
            if (serviceClass == null) {
                return null;
            }
            try {
                // The class needs a reachable no-argument constructor; any reflective failure is
                // rethrown unchecked with the name.
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make service " + name, e);
            }
            // Cached, so each name yields one instance until it is registered again.
            services.put(name, service);
        }
        return service;
    }
}
