package ib;

import android.view.ViewGroup;

import ads.callback.AdLoadListener;
import ads.provider.AdRegistry;

/**
 * Shows the fallback-loaded ad in the waiting container; the caller's own listener was already
 * registered by obtainView, so the other events are not forwarded again.
 */
public final class FallbackListener implements AdLoadListener {
    public final FallbackRequest request;

    public FallbackListener(FallbackRequest request) {
        this.request = request;
    }

    @Override
    public void onAdLoaded(String oid) {
        // The container is weakly held, and once it is collected nothing is shown.
        ViewGroup container = request.containerRef.get();
        if (container != null) {
            // Shows the ad for the request's oid rather than the oid passed in, with no listener,
            // since the caller's is already registered.
            AdRegistry.obtainView(container, request.oid, null, null);
        }
    }

    @Override
    public void onAdLoadStarted(String oid) {
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
    }

    @Override
    public void onAdShowed(String oid) {
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
    }

    @Override
    public void onRewardEarned(String oid) {
    }

    @Override
    public void onAdClosed(String oid) {
    }
}
