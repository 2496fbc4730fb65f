/*
 * Callbacks for one ad's load, show failure, show and close.
 */
package ads.callback;

import org.jetbrains.annotations.NotNull;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToShow(@NotNull String errorMsg);

    void onAdShowed();

    void onAdClosed();
}
