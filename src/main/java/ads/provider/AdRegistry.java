/*
 * Looks up ad providers by oid in a shared static list and forwards load and embedded-display
 * requests to the matching provider. Each entry point resolves the provider with findConfig first,
 * and returns false or null without further work when nothing matches. A caller's listener is
 * wrapped in a DelegatingAdListener and attached to the provider before the provider is asked to
 * load or bind. When no embedded ad can be bound and a fallback activity is given, obtainView
 * starts a load through show with a FallbackListener.
 */
package ads.provider;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ib.FallbackListener;
import ib.FallbackRequest;

import ad.BannerAd;

import ads.callback.AdLoadListener;
import ads.callback.DelegatingAdListener;

import wk.CloseHelper;

public final class AdRegistry {

    public final static AdRegistry INSTANCE = new AdRegistry();

    /**
     * Shared by all callers; findConfig returns the first entry with a matching getOid, so a later
     * entry with a duplicate oid is never reached.
     */
    public final static ArrayList<AdProvider> configs = new ArrayList<>();

    public static boolean show(@NotNull Activity activity, @NotNull String oid, @Nullable AdLoadListener listener) {
        AdProvider provider = findConfig(oid);
        if (provider == null) {
            return false;
        }
        if (listener != null) {
            provider.addListener(new DelegatingAdListener(provider, listener));
        }
        return provider.load(activity);
    }

    public static AdProvider findConfig(String oid) {
        Object obj = null;
        Iterator it = configs.iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            // Intrinsics.areEqual is null-aware, so a null oid matches only a provider whose
            // getOid is null.
            if (Intrinsics.areEqual(((AdProvider) candidate).getOid(), oid)) {
                obj = candidate;
                break;
            }
        }
        AdProvider provider = (AdProvider) obj;
        if (provider == null && CloseHelper.debug) {
            Log.w(CloseHelper.tag, "no config for " + oid);
        }
        return provider;
    }

    public static BannerAd obtainView(ViewGroup container, @NotNull String oid, AdLoadListener listener, Activity fallbackActivity) {
        AdProvider provider = findConfig(oid);
        if (provider == null) {
            return null;
        }
        if (listener != null) {
            provider.addListener(new DelegatingAdListener(provider, listener));
        }
        BannerAd embeddedAd = provider.showEmbedded(container);
        // The fallback runs only when binding gave no ad, and its load does not change the result,
        // which stays null here.
        if (embeddedAd == null && fallbackActivity != null) {
            FallbackRequest req = new FallbackRequest(oid, fallbackActivity, container, listener);
            Activity activity = req.activityRef.get();
            if (activity != null) {
                AdRegistry.INSTANCE.show(activity, req.oid, new FallbackListener(req));
            }
        }
        return embeddedAd;
    }

    // The names other screens call for findConfig and show.
    public static AdProvider getProvider(String oid) {
        return findConfig(oid);
    }

    public static AdProvider getConfig(String oid) {
        return findConfig(oid);
    }

    public static boolean load(@NotNull Activity activity, @NotNull String oid, @Nullable AdLoadListener listener) {
        return show(activity, oid, listener);
    }
}
