/*
 * Acts as several unrelated callbacks, casting the stored target to whatever type the called
 * interface method needs. execute and convert pass straight through to an EventCleaner or
 * StreamInfo target. invoke uses kind to choose which player listener callback to fire and what to
 * pass it. onReady wires a newly available AnalyticsBridge into an AnalyticsProxy, and
 * onAdRevenuePaid forwards a MAX ad, with its wrapper's oid, to the static RevenueCallback. Only
 * the method that matches how the instance was built can work, because every other method's cast
 * fails with ClassCastException.
 */
package scheduler;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.facebook.internal.u_2;

import ad.Ad;

import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.ConnectorEventLogger;

import callbacks.RevenueCallback;

import connector.AnalyticsBridge;

import crash.AnalyticsProxy;
import crash.AnalyticsReceiver;

import deferred.DeferredValue;
import deferred.ValueSource;

import extractor.BinarySeeker;
import extractor.StreamInfo;

import handlers.BreadcrumbHandler;

import helpers.CloseHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.ListenerGroup;

import maxads.MaxAdWrapper;

import player.MediaInfo;
import player.PlaybackState;
import player.PlayerApi;
import player.PlayerImpl;

import runtime.NullChecks;

import store.EventCleaner;

import tasks.TaskRunner;

public final class AnalyticsListener implements TaskRunner.Task2, ListenerGroup.Event, BinarySeeker.TimestampConverter, DeferredValue.ReadyHandler, MaxAdRevenueListener {
    /**
     * Read only by invoke, where 1 and 2 are explicit cases and any other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Its required runtime type depends on which callback method is called on this instance.
     */
    public final Object target;

    public AnalyticsListener(Object obj, int kind) {
        this.kind=kind;
        this.target=obj;
    }

    @Override
    public Object execute() {
        return ((EventCleaner)this.target).cleanUp();
    }

    @Override
    public long convert(long attempt) {
        return ((StreamInfo)this.target).sampleNumberAt(attempt);
    }

    @Override
    public void invoke(Object listener) {
        // Kind 1 passes the PlaybackState's playback parameters, kind 2 passes the MediaInfo
        // target itself, and any other kind reaches the player's media info through the
        // InnerListener's outer reference.
        switch (this.kind) {
            case 1:
                PlaybackState obj = (PlaybackState) this.target;
                PlayerApi.Listener listenerF1 = (PlayerApi.Listener) listener;
                int i = PlayerImpl.idCounter;
                listenerF1.onPlaybackParametersChanged(obj.playbackParameters);
                break;
            case 2:
                MediaInfo mediaInfo = (MediaInfo) this.target;
                PlayerApi.Listener listenerF2 = (PlayerApi.Listener) listener;
                int i2 = PlayerImpl.idCounter;
                listenerF2.onMediaInfoChanged(mediaInfo);
                break;
            default:
                PlayerImpl.InnerListener innerListener = (PlayerImpl.InnerListener) this.target;
                ((PlayerApi.Listener) listener).onMediaInfoChanged(innerListener.outer.mediaInfo);
                break;
        }
    }

    @Override
    public void onReady(ValueSource source) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        Objects.requireNonNull(proxy);
        u_2 logger = u_2.a;
        logger.d("AnalyticsConnector now available.");
        // The cast assumes the deferred value holds an AnalyticsBridge; the same bridge feeds the
        // event logger and both registration attempts.
        AnalyticsBridge bridge = (AnalyticsBridge) source.get();
        ConnectorEventLogger eventLogger = new ConnectorEventLogger(bridge);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // Crashlytics registers under its own origin first and falls back to the older one.
        AnalyticsBridge.Registration registration = bridge.registerListener("clx", receiver);
        // A null result means the first origin was refused, so the same receiver is tried under
        // the "crash" origin; success there only adds a warning.
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            registration = bridge.registerListener("crash", receiver);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // Null here only when both origins refused the receiver, and then no breadcrumb wiring
        // happens.
        if (registration != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger);
            // Holding the proxy's lock, every handler queued in pendingHandlers is registered on
            // the new BreadcrumbSource before the receiver and proxy are switched to it, so code
            // locking on the proxy sees the source and logger fields change together.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) proxy.pendingHandlers) {
                    breadcrumbSource.register(handler);
                }
                receiver.breadcrumbSource = breadcrumbSource;
                receiver.eventLogger = blockingLogger;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = blockingLogger;
            }
        } else {
            logger.l("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The target must be a MaxAdWrapper; its oid is what gets reported together with the ad.
        Ad ad2 = (MaxAdWrapper) this.target;
        NullChecks.checkNotNullParameter(ad2, "this$0");
        String str = ad2.oid;
        NullChecks.checkNotNullExpressionValue(ad, "maxAd");
        NullChecks.checkNotNullParameter(str, "oid");
        RevenueCallback callback = CloseHelper.revenueCallback;
        // When no callback is set in CloseHelper.revenueCallback, the revenue event is dropped
        // silently.
        if (callback != null) {
            callback.invoke(str, ad);
        }
    }
}
