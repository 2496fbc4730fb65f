/*
 * Holds two process-wide singletons: a cached thread pool, which makes threads on demand and
 * reuses idle ones, and the instance from ConfigManager's holder.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v9.ConfigManager;

/**
 * The keyboard menu's background executor and remote config.
 */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static final class RemoteConfig {
        public static final ConfigManager instance = ConfigManager.Holder.INSTANCE;
    }
}
