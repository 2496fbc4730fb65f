/*
 * Keeps one AdStrategy chosen by the remote config value "k_t_m_c_a_interval" and answers whether
 * it is in clothes mode. Each public call first runs ensureProvider. That method builds a new
 * strategy when the value differs from what k_2.a returns for the feature key, or when none is
 * cached, and then stores the value in preferences under that key.
 */
package opportunity;

import app.util.PreferenceHelper;

import android.content.Context;

import app.bootstrap.AppContextProvider;

import com.facebook.appevents.k_2;

import ads.strategy.AdStrategy;

import config.RemoteConfig;

import opportunities.DefaultStrategy;
import opportunities.PrimaryStrategy;
import opportunities.SecondaryStrategy;

public final class OpportunityManager {
    public Object cachedAdapter;
    public final String featureKey;
    public static OpportunityManager instance = null;

    public OpportunityManager() {
        this.featureKey = "opportunity_feature_config";
    }

    public final void ensureProvider(Context context) {
        String interval = RemoteConfig.Holder.INSTANCE.getString("k_t_m_c_a_interval", "2");
        // Rebuild the strategy when the configured value changed or none exists yet.
        if (!interval.equals(k_2.a("opportunity_feature_config", "2")) || this.cachedAdapter == null) {
            Object obj = this.cachedAdapter;
            // A strategy that is about to be replaced has enable() called on it first.
            if (obj != null) {
                ((AdStrategy) obj).enable();
            }
            // "0" and "1" pick the primary and secondary strategies; "2" and any other value, such
            // as "5", pick DefaultStrategy.
            switch (interval) {
                case "0":
                    this.cachedAdapter = new PrimaryStrategy(context);
                    break;
                case "1":
                    this.cachedAdapter = new SecondaryStrategy(context);
                    break;
                case "2":
                    this.cachedAdapter = new DefaultStrategy(context);
                    break;
                default:
                    this.cachedAdapter = new DefaultStrategy(context);
                    break;
            }
        }
        // Written on every call, even when the value did not change.
        PreferenceHelper.putString("opportunity_feature_config", interval);
    }

    /**
     * Lazy singleton; the second null check under the class lock keeps two threads from both
     * creating it.
     */
    public static OpportunityManager getInstance() {
        if (instance == null) {
            synchronized (OpportunityManager.class) {
                if (instance == null) {
                    instance = new OpportunityManager();
                }
            }
        }
        return instance;
    }

    public final boolean isClothesMode() {
        Context context = AppContextProvider.getInstance().getContext();
        ensureProvider(context);
        AdStrategy adStrategy = (AdStrategy) this.cachedAdapter;
        if (adStrategy == null) {
            return false;
        }
        String str = (String) adStrategy.items;
        // True only when items equals "clothes"; a null items gives false.
        return str != null && str.equals("clothes");
    }

    public final void updateClothesState() {
        ensureProvider(AppContextProvider.getInstance().getContext());
        AdStrategy adStrategy = (AdStrategy) this.cachedAdapter;
        if (adStrategy == null) {
            return;
        }
        // disable() runs first and items is then set from isEnabled(), so items becomes "clothes"
        // only if the strategy still reports itself enabled.
        adStrategy.disable();
        adStrategy.items = adStrategy.isEnabled() ? "clothes" : null;
    }

    /**
     * Ignores both arguments and stores fixed values; cachedAdapter then holds a String rather
     * than an AdStrategy.
     */
    public OpportunityManager(String name, String version) {
        this.featureKey = "Mintegral";
        this.cachedAdapter = "MAL_16.1.61";
    }
}
