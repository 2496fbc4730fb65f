/*
 * Shows two keyboard preview cards, "wa" and "tg". Each card is either locked behind a rewarded ad
 * or open with an apply button. Both cards are redrawn from the DeviceUtils unlock checks and the
 * "general_rewarded" provider's loading state on every resume, and whenever that provider reports
 * a load or a load error through the listener added in setupListeners and removed in
 * onDestroyView. An unlock click that finds the ad loaded sets waUnlocked or tgUnlocked;
 * onRewardEarned saves each set flag through UnlockTracker, and onAdClosed clears both. Apply and
 * preview clicks open DetailActivity with a per-card key and index, and unlock and apply clicks
 * also send an analytics event.
 */
package preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.panda.R;
import com.bralerix.ui.detail.DetailActivity;

import base.BaseFragment;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import ads.callback.AdLoadListener;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

import unlock.UnlockTracker;

import app.ads.DeviceUtils;

import databinding.FragmentMoreKeyboardsPreviewBinding;

/**
 * The fragment is itself the click listener for all six tappable views and the ad listener for the
 * rewarded provider, so both kinds of callback land in this one object.
 */
public final class MoreKeyboardsFragment extends BaseFragment
        implements View.OnClickListener, AdLoadListener {
    /**
     * Set true only in the loaded branch of a "wa" unlock click, read in onRewardEarned and
     * cleared in onAdClosed; being public, other code can also change it.
     */
    public boolean waUnlocked;
    /**
     * Works like waUnlocked for the "tg" card; both can be true at once if both unlock layouts are
     * tapped before an ad closes, and then one reward marks both cards.
     */
    public boolean tgUnlocked;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view is returned unattached to the container.
        View view = inflater.inflate(R.layout.more_keyboards_preview_fragment, container, false);
        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.applyTGTV;
            TextView applyTGTV = (TextView) ViewBindings.findChildViewById(view, R.id.applyTGTV);
            if (applyTGTV != null) {
                missingId = R.id.applyWATV;
                TextView applyWATV = (TextView) ViewBindings.findChildViewById(view, R.id.applyWATV);
                if (applyWATV != null) {
                    missingId = R.id.previewTGIV;
                    ImageView previewTGIV = (ImageView) ViewBindings.findChildViewById(view, R.id.previewTGIV);
                    if (previewTGIV != null) {
                        missingId = R.id.previewWAIV;
                        ImageView previewWAIV = (ImageView) ViewBindings.findChildViewById(view, R.id.previewWAIV);
                        if (previewWAIV != null) {
                            missingId = R.id.rootView;
                            // rootView, tgCardView and waCardView are only checked for presence
                            // and are not passed to the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rootView) != null) {
                                // The inflated root itself must be a ScrollView, otherwise this
                                // cast throws ClassCastException instead of the missing-view
                                // error.
                                ScrollView root = (ScrollView) view;
                                missingId = R.id.tgCardView;
                                if ((CardView) ViewBindings.findChildViewById(view, R.id.tgCardView) != null) {
                                    missingId = R.id.tgLoadingIV;
                                    ProgressBar tgLoadingIV = (ProgressBar) ViewBindings.findChildViewById(view,
                                            R.id.tgLoadingIV);
                                    if (tgLoadingIV != null) {
                                        missingId = R.id.tgMaskView;
                                        View tgMaskView = ViewBindings.findChildViewById(view, R.id.tgMaskView);
                                        if (tgMaskView != null) {
                                            missingId = R.id.tgUnlockIV;
                                            ImageView tgUnlockIV = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.tgUnlockIV);
                                            if (tgUnlockIV != null) {
                                                missingId = R.id.unlockTGLayout;
                                                LinearLayout unlockTGLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.unlockTGLayout);
                                                if (unlockTGLayout != null) {
                                                    missingId = R.id.unlockWALayout;
                                                    LinearLayout unlockWALayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.unlockWALayout);
                                                    if (unlockWALayout != null) {
                                                        missingId = R.id.waCardView;
                                                        if ((CardView) ViewBindings.findChildViewById(view,
                                                                R.id.waCardView) != null) {
                                                            missingId = R.id.waLoadingIV;
                                                            ProgressBar waLoadingIV = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                    R.id.waLoadingIV);
                                                            if (waLoadingIV != null) {
                                                                missingId = R.id.waMaskView;
                                                                View waMaskView = ViewBindings.findChildViewById(view,
                                                                        R.id.waMaskView);
                                                                if (waMaskView != null) {
                                                                    missingId = R.id.waUnlockIV;
                                                                    ImageView waUnlockIV = (ImageView) ViewBindings.findChildViewById(view,
                                                                            R.id.waUnlockIV);
                                                                    if (waUnlockIV != null) {
                                                                        // The arguments must follow the binding
                                                                        // constructor's parameter order, since several share
                                                                        // a type and a swap would still compile.
                                                                        return new FragmentMoreKeyboardsPreviewBinding(root, adContainer,
                                                                                applyTGTV, applyWATV, previewTGIV, previewWAIV,
                                                                                tgLoadingIV, tgMaskView, tgUnlockIV, unlockTGLayout,
                                                                                unlockWALayout, waLoadingIV, waMaskView, waUnlockIV);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires all six tappable views to onClick. If no "general_rewarded" provider exists at this
     * point, no listener is added, so later loads do not redraw the cards until the next onResume.
     */
    @Override
    public final void setupListeners() {
        ((FragmentMoreKeyboardsPreviewBinding) binding).previewWAIV.setOnClickListener(this);
        ((FragmentMoreKeyboardsPreviewBinding) binding).previewTGIV.setOnClickListener(this);
        ((FragmentMoreKeyboardsPreviewBinding) binding).applyWATV.setOnClickListener(this);
        ((FragmentMoreKeyboardsPreviewBinding) binding).applyTGTV.setOnClickListener(this);
        ((FragmentMoreKeyboardsPreviewBinding) binding).unlockWALayout.setOnClickListener(this);
        ((FragmentMoreKeyboardsPreviewBinding) binding).unlockTGLayout.setOnClickListener(this);
        AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
        if (adProvider != null) {
            adProvider.addListener(this);
        }
    }

    @Override
    public final ViewGroup getAdContainer() {
        // Hands the binding's FrameLayout to the base class as the ad container.
        return ((FragmentMoreKeyboardsPreviewBinding) binding).adContainer;
    }

    /**
     * Picks the "wa" card state each time it is called. When unlocked, the apply button shows and
     * the mask hides. When locked, the unlock layout and mask show, and the spinner or lock icon
     * depends on whether the rewarded ad is loading.
     */
    public final void refreshWaState() {
        if (DeviceUtils.isWaUnlocked(requireContext())) {
            ((FragmentMoreKeyboardsPreviewBinding) binding).unlockWALayout.setVisibility(View.GONE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).applyWATV.setVisibility(View.VISIBLE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).waMaskView.setVisibility(View.GONE);
        } else {
            ((FragmentMoreKeyboardsPreviewBinding) binding).unlockWALayout.setVisibility(View.VISIBLE);
            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
            // A missing provider is handled the same way as one that is not loading.
            if (adProvider != null && adProvider.isLoading(null)) {
                ((FragmentMoreKeyboardsPreviewBinding) binding).waUnlockIV.setVisibility(View.GONE);
                ((FragmentMoreKeyboardsPreviewBinding) binding).waLoadingIV.setVisibility(View.VISIBLE);
            } else {
                ((FragmentMoreKeyboardsPreviewBinding) binding).waUnlockIV.setVisibility(View.VISIBLE);
                ((FragmentMoreKeyboardsPreviewBinding) binding).waLoadingIV.setVisibility(View.GONE);
            }
            ((FragmentMoreKeyboardsPreviewBinding) binding).applyWATV.setVisibility(View.GONE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).waMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors refreshWaState for the "tg" views: unlocked shows applyTGTV, locked shows
     * unlockTGLayout and tgMaskView, with the spinner only while the provider reports loading; a
     * missing provider gets the lock icon.
     */
    public final void refreshTgState() {
        if (DeviceUtils.isTgUnlocked(requireContext())) {
            ((FragmentMoreKeyboardsPreviewBinding) binding).unlockTGLayout.setVisibility(View.GONE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).applyTGTV.setVisibility(View.VISIBLE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).tgMaskView.setVisibility(View.GONE);
        } else {
            ((FragmentMoreKeyboardsPreviewBinding) binding).unlockTGLayout.setVisibility(View.VISIBLE);
            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
            if (adProvider != null && adProvider.isLoading(null)) {
                ((FragmentMoreKeyboardsPreviewBinding) binding).tgUnlockIV.setVisibility(View.GONE);
                ((FragmentMoreKeyboardsPreviewBinding) binding).tgLoadingIV.setVisibility(View.VISIBLE);
            } else {
                ((FragmentMoreKeyboardsPreviewBinding) binding).tgUnlockIV.setVisibility(View.VISIBLE);
                ((FragmentMoreKeyboardsPreviewBinding) binding).tgLoadingIV.setVisibility(View.GONE);
            }
            ((FragmentMoreKeyboardsPreviewBinding) binding).applyTGTV.setVisibility(View.GONE);
            ((FragmentMoreKeyboardsPreviewBinding) binding).tgMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onResume, onAdLoaded, onAdLoadError and onRewardEarned, so both cards are always
     * redrawn together.
     */
    public final void refreshUnlockStates() {
        refreshWaState();
        refreshTgState();
    }

    @Override
    public final void onClick(View v) {
        // Both values are set in every branch that reaches the analytics report; the preview and
        // unknown-id branches return early and report nothing.
        String appName;
        String action;
        int id = v.getId();
        if (id == R.id.unlockWALayout) {
            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
            // Counts as not loaded when the provider is missing.
            final boolean isLoaded = adProvider != null && adProvider.isLoaded(null);
            if (isLoaded) {
                // Setting the flag here lets a later onRewardEarned call save the "wa" unlock;
                // this branch does not redraw the card.
                waUnlocked = true;
                AdRegistry adRegistry = AdRegistry.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                AdProvider loadedProvider = adRegistry.findConfig("general_rewarded");
                if (loadedProvider != null) {
                    loadedProvider.findAdUnit(requireActivity);
                }
            } else {
                // When the ad is not loaded, the registry is asked to show it and the card is
                // redrawn at once, so the spinner or lock icon follows whatever loading state the
                // provider now reports.
                AdRegistry adRegistry = AdRegistry.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                adRegistry.show(requireActivity, "general_rewarded", null);
                refreshWaState();
            }
            appName = "wa";
            action = "unlock_click";
        } else if (id == R.id.unlockTGLayout) {
            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
            final boolean isLoaded = adProvider != null && adProvider.isLoaded(null);
            if (isLoaded) {
                tgUnlocked = true;
                AdRegistry adRegistry = AdRegistry.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                AdProvider loadedProvider = adRegistry.findConfig("general_rewarded");
                if (loadedProvider != null) {
                    loadedProvider.findAdUnit(requireActivity);
                }
            } else {
                AdRegistry adRegistry = AdRegistry.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                adRegistry.show(requireActivity, "general_rewarded", null);
                refreshTgState();
            }
            appName = "tg";
            action = "unlock_click";
        } else if (id == R.id.applyWATV) {
            // Each card always uses the same key and index for apply and preview: "wa" opens with
            // 0 and "tg" with 1.
            DetailActivity.Companion.start(this, "more_keyboard_wa", 0);
            action = "apply_click";
            appName = "wa";
        } else if (id == R.id.applyTGTV) {
            DetailActivity.Companion.start(this, "more_keyboard_tg", 1);
            action = "apply_click";
            appName = "tg";
        } else if (id == R.id.previewTGIV) {
            DetailActivity.Companion.start(this, "more_keyboard_tg", 1);
            return;
        } else if (id == R.id.previewWAIV) {
            DetailActivity.Companion.start(this, "more_keyboard_wa", 0);
            return;
        } else {
            return;
        }
        // Sends a "more_keyboard_page" event with the action and a "target" parameter; tapping
        // applyTGTV, for example, sends action "apply_click" with target "tg".
        AnalyticsManager.EventBundle extra = Analytics.newEventBundle(requireContext());
        extra.putParam("target", appName);
        Context context = getContext();
        Analytics.report(context, "more_keyboard_page", action, extra);
    }

    @Override
    public final void onDestroyView() {
        // Removes the listener added in setupListeners before the view is torn down, so later ad
        // events stop calling refreshUnlockStates on this fragment's binding.
        AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
        if (adProvider != null) {
            adProvider.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public final void onAdClosed(String oid) {
        // Clears both flags, so a reward is saved only if onRewardEarned arrives before this call;
        // once the ad has closed, a later reward marks no card.
        waUnlocked = false;
        tgUnlocked = false;
    }

    /**
     * A failed show leaves both flags set until onAdClosed runs.
     */
    @Override
    public final void onAdFailedToShow(String oid, String message) {
    }

    @Override
    public final void onAdLoadStarted(String oid) {
    }

    @Override
    public final void onAdLoaded(String oid) {
        // The provider can call back while the fragment is detached, and requireContext in the
        // refresh would then throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        refreshUnlockStates();
    }

    @Override
    public final void onAdLoadError(String oid, String errorMsg) {
        // checkLoadArgs runs on every error callback, before the attachment check.
        AdLoadListener.AdListenerKt.checkLoadArgs(oid, errorMsg);
        if (!isAdded()) {
            return;
        }
        refreshUnlockStates();
    }

    @Override
    public final void onAdShowed(String oid) {
    }

    @Override
    public final void onRewardEarned(String oid) {
        if (!isAdded()) {
            return;
        }
        // The two checks are independent, so one reward can save both cards when both flags are
        // set.
        if (waUnlocked) {
            Context context = requireContext();
            // Saves the "wa" unlock under the "wa_unlocked" key; the refresh that follows redraws
            // both cards.
            UnlockTracker.markUnlocked(context, "wa_unlocked");
        }
        if (tgUnlocked) {
            Context context = requireContext();
            UnlockTracker.markUnlocked(context, "tg_unlocked");
        }
        refreshUnlockStates();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        // Redrawing on every resume makes an unlock or load change made while another screen was
        // in front, such as DetailActivity, visible on return.
        DeviceUtils.onActivityResumed(requireActivity);
        refreshUnlockStates();
    }
}
