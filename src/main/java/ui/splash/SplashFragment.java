/*
 * Shows a splash screen that loops a staggered slide of four images while waiting for an app-open
 * ad, then hands off to the next screen. startLoading records the start time, chooses the ad-check
 * delay and timeout from network availability, and either uses an already loaded ad or asks
 * AdRegistry to show one. A load reported through SplashAdListener reaches finishWhenReady, which
 * keeps the splash up for at least one second before completeSplash fills the progress bar and
 * stops the loop; closing the ad calls navigateNext. Every delayed task sits on one main-thread
 * handler, so completeSplash and onDestroyView cancel them all with a single call.
 */
package ui.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.SplashTimeoutTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;

import com.ikeyboard.theme.panda.R;

import strings.StringUtils;

import base.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import tasks.AdCheckRunnable;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import network.SuppressionHelper;

import launch.DeepLinkHandler;

import databinding.SplashBinding;

import ads.callback.AdLoadListener;

public final class SplashFragment extends BaseBindingFragment {
    @Deprecated
    public static final float slideDistance = -34 * Resources.getSystem().getDisplayMetrics().density;
/* Async */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted only through scheduleAdCheck, which removes any earlier copy first, so at most one is
     * pending.
     */
    public AdCheckRunnable adRunnable = new AdCheckRunnable(this, 4);
    /**
     * Posted after timeout ms by startLoading and removed by finishWhenReady, so an ad load that
     * arrives first cancels it.
     */
    public SplashTimeoutTask timeoutRunnable = new SplashTimeoutTask(this, 9);
    /**
     * A single instance, so the removeListener in onDestroyView matches the addListener in
     * startLoading.
     */
    public final SplashAdListener adListener = new SplashAdListener();
    /**
     * Null until startSlideAnimation runs; both cleanup paths check for that.
     */
    public AnimatorSet animatorSet;
/* State */
    public long startTime;
    /**
     * Set in startLoading: 70 ms and 7000 ms with network, 30 ms and 3000 ms without.
     */
    public long adDelay;
    public long timeout;
/* Data */
    public int progress;

    /**
     * Looks up each required view in layout order and throws a NullPointerException naming the
     * first one that is absent; only when all eight exist does it build the binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater l, ViewGroup c) {
        Intrinsics.checkNotNullParameter(l, "inflater");
        View view = l.inflate(R.layout.splash_fragment, c, false);
        // id always holds the view currently being checked, so when the chain falls through, the
        // message names the first missing view.
        int id = R.id.bgIV;
        ImageView IV = (ImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
        if (IV == null) {
        } else {
            id = R.id.keyboardIV;
            ImageView IV1 = (ImageView) ViewBindings.findChildViewById(view, R.id.keyboardIV);
            if (IV1 == null) {
            } else {
                id = R.id.loadingPB;
                ProgressBar PB = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingPB);
                if (PB == null) {
                } else {
                    id = R.id.logoIV;
                    // bgIV and logoIV must exist but are not stored in the binding, so reusing IV
                    // here loses nothing.
                    IV = (ImageView) ViewBindings.findChildViewById(view, R.id.logoIV);
                    if (IV == null) {
                    } else {
                        id = R.id.moreIV;
                        ImageView IV2 = (ImageView) ViewBindings.findChildViewById(view, R.id.moreIV);
                        if (IV2 == null) {
                        } else {
                            id = R.id.progressTV;
                            TextView TV = (TextView) ViewBindings.findChildViewById(view, R.id.progressTV);
                            if (TV == null) {
                            } else {
                                id = R.id.snsIV;
                                ImageView IV3 = (ImageView) ViewBindings.findChildViewById(view, R.id.snsIV);
                                if (IV3 == null) {
                                } else {
                                    id = R.id.wallpaperIV;
                                    ImageView IV4 = (ImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
                                    if (IV4 == null) {
                                    } else {
                                        return new SplashBinding((ConstraintLayout) view,
                                                                 IV1, PB, IV2, TV, IV3, IV4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing progressTV leaves id at R.id.progressTV, whose full resource
        // name, ending in id/progressTV, goes into the exception.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Each image rises for 333 ms, then falls for 333 ms, and each view runs 333 ms behind the
     * previous one: keyboard 0–666 ms, wallpaper 333–999, sns 666–1332, more 999–1665. Every down
     * animator's delay equals its up animator's delay plus 333, so the fall starts exactly as the
     * rise ends.
     */
    @Override
    public final void startSlideAnimation() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ImageView keyboardIV = ((SplashBinding) binding).keyboardIV;
        Intrinsics.checkNotNullExpressionValue(keyboardIV, "binding.keyboardIV");
        float slideDistance = SplashFragment.slideDistance;
        ObjectAnimator animatorUp = createSlideAnimator(keyboardIV, 0.0F, slideDistance, 0L);

        ViewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ImageView keyboardIV1 = ((SplashBinding) binding1).keyboardIV;
        Intrinsics.checkNotNullExpressionValue(keyboardIV1, "binding.keyboardIV");
        ObjectAnimator animatorDown = createSlideAnimator(keyboardIV1, slideDistance, 0.0F, 333L);

        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ImageView wallpaperIV = ((SplashBinding) binding2).wallpaperIV;
        Intrinsics.checkNotNullExpressionValue(wallpaperIV, "binding.wallpaperIV");
        ObjectAnimator wallpaperAnimatorUp = createSlideAnimator(wallpaperIV, 0.0F, slideDistance, 333L);

        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ImageView wallpaperIV1 = ((SplashBinding) binding3).wallpaperIV;
        Intrinsics.checkNotNullExpressionValue(wallpaperIV1, "binding.wallpaperIV");
        ObjectAnimator wallpaperAnimatorDown = createSlideAnimator(wallpaperIV1, slideDistance, 0.0F, 666L);

        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ImageView snsIV = ((SplashBinding) binding4).snsIV;
        Intrinsics.checkNotNullExpressionValue(snsIV, "binding.snsIV");
        ObjectAnimator snsAnimatorUp = createSlideAnimator(snsIV, 0.0F, slideDistance, 666L);

        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ImageView snsIV1 = ((SplashBinding) binding5).snsIV;
        Intrinsics.checkNotNullExpressionValue(snsIV1, "binding.snsIV");
        ObjectAnimator snsAnimatorDown = createSlideAnimator(snsIV1, slideDistance, 0.0F, 999L);

        ViewBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ImageView moreIV = ((SplashBinding) binding6).moreIV;
        Intrinsics.checkNotNullExpressionValue(moreIV, "binding.moreIV");
        ObjectAnimator moreAnimatorUp = createSlideAnimator(moreIV, 0.0F, slideDistance, 999L);

        ViewBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ImageView moreIV1 = ((SplashBinding) binding7).moreIV;
        Intrinsics.checkNotNullExpressionValue(moreIV1, "binding.moreIV");
        ObjectAnimator moreAnimatorDown = createSlideAnimator(moreIV1, slideDistance, 0.0F, 1332L);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorUp, animatorDown,
                         wallpaperAnimatorUp, wallpaperAnimatorDown,
                         snsAnimatorUp, snsAnimatorDown,
                         moreAnimatorUp, moreAnimatorDown);
        // The restarter replays the whole set each time it ends, roughly every 1665 ms, until a
        // cleanup path removes the listeners and ends it.
        set.addListener(new AnimatorRestarter(set));
        set.start();
        // Kept so that completeSplash and onDestroyView can stop the loop.
        this.animatorSet = set;
    }

    @Override
    public final void startLoading() {
        this.startTime = SystemClock.uptimeMillis();

        // Network availability decides the timings and whether an ad is requested at all.
        boolean canNetwork = SuppressionHelper.hasNetwork(requireContext()
                .getApplicationContext());

        if (canNetwork) {
            this.adDelay = 70L;
            this.timeout = 7000L;
            AdRegistry registry = AdRegistry.INSTANCE;
            // findConfig may return null; in that case no listener is added and the ad counts as
            // not loaded.
            AdProvider provider = registry.findConfig("app_open");
            if (null != provider) {
                provider.addListener(adListener);
            }
            AdProvider loadedProvider = registry.findConfig("app_open");
            boolean loaded = null != loadedProvider ? loadedProvider.isLoaded(null) : false;
            // An ad that is already loaded skips the show request and the timeout; since startTime
            // was just set, elapsed is near 0 and finishWhenReady waits about 1000 ms.
            if (loaded) {
                scheduleAdCheck();
                finishWhenReady();
                return;
            }

            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Otherwise the ad is requested; if the provider later reports a load, adListener
            // calls finishWhenReady.
            registry.show(activity, "app_open", null);
        } else {
            // Offline, no ad is requested or listened for, and the shorter 30 ms and 3000 ms
            // values are used.
            this.adDelay = 30L;
            this.timeout = 3000L;
            Context ctx = requireContext().getApplicationContext();
            Toast.makeText(ctx, R.string.out_of_network,
                    Toast.LENGTH_SHORT).show();
        }

        scheduleAdCheck();
        // Removing before posting keeps a single pending timeout if startLoading runs again.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Ends the splash: fills the progress bar to 100, hides the progress text, stops the slide
     * loop and cancels every pending handler task. It asks the app_open provider to load an ad
     * only when the fragment is at least RESUMED; in a paused or stopped state nothing is loaded.
     */
    public final void completeSplash() {
        this.progress = 100;
        {
            ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            {
                ProgressBar loadingPB = ((SplashBinding) binding).loadingPB;
                loadingPB.setProgress(100);
            }
            ViewBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            {
                TextView progressTV = ((SplashBinding) binding1).progressTV;
                progressTV.setVisibility(View.GONE);
            }
        }
        {
            Animator animatorSet = this.animatorSet;
            if (animatorSet != null) {
                // Listeners are removed first because end() fires onAnimationEnd, which would
                // otherwise make AnimatorRestarter start the set again.
                animatorSet.removeAllListeners();
                animatorSet.end();
            }
        }
        // This also drops the ad check, the timeout, and any task that SplashImageListener or
        // finishWhenReady posted.
        this.handler.removeCallbacksAndMessages(null);
        Lifecycle.State state = getLifecycle().getCurrentState();
        boolean whenResumed = state.isAtLeast(Lifecycle.State.RESUMED);
        if (whenResumed) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            {
                AdProvider provider = AdRegistry.INSTANCE.findConfig("app_open");
                if (null != provider) {
                    provider.loadAd(activity);
                }
            }
        }
    }

    /**
     * Repeats completeSplash's animation and handler cleanup and also unregisters adListener from
     * the provider; all of it runs before super.onDestroyView.
     */
    @Override
    public final void onDestroyView() {
        {
            AdProvider provider = AdRegistry.INSTANCE.findConfig("app_open");
            if (null != provider) {
                provider.removeListener(this.adListener);
            }
        }
        Animator animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Builds one 333 ms ease-in-out translationY animation from startValue to endValue that begins
     * after startDelay; the SplashImageListener it attaches uses startValue to tell a rise (start
     * 0) from a fall.
     */
    public final ObjectAnimator createSlideAnimator(ImageView imageView, float startValue,
                                        float endValue, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationY",
                new float[]{startValue, endValue});
        animator.setDuration(333L);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new SplashImageListener(startValue, imageView, this));
        return animator;
    }

    /**
     * Passes the launching intent's "data" extra to the activity when it implements
     * DeepLinkHandler, or calls onNoDeepLink when the extra is null or blank; an activity that is
     * not a DeepLinkHandler gets neither call. It then finishes immediately or, with closeDelay,
     * posts a task for the activity on the handler instead.
     */
    public final void navigateNext(boolean closeDelay) {
        Intent intent;
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        boolean isInstance = activity instanceof DeepLinkHandler;
        DeepLinkHandler deepLinkHandler = isInstance ? (DeepLinkHandler) activity : null;
        intent = activity.getIntent();
        String data = null;
        if (null != intent) {
            data = intent.getStringExtra("data");
        }
        {
            boolean blank;

            if (data != null && !StringUtils.isBlank(data)) {
                blank = false;
            } else {
                blank = true;
            }

            /* Check the content. */
            if (!blank) {
                if (null != deepLinkHandler) {
                    deepLinkHandler.handleDeepLink(data);
                }
            } else if (null != deepLinkHandler) {
                deepLinkHandler.onNoDeepLink();
            }
        }
        if (closeDelay) {
            // onAdClosed passes true, so after an ad this work is posted to the handler rather
            // than run inside the ad callback.
            this.handler.post(new androidx.core.widget.FinishTask(activity, 6));
        } else {
            activity.finish();
        }
    }

    /**
     * Cancels the timeout and keeps the splash visible for at least 1000 ms from startTime: 400 ms
     * elapsed posts a task for the remaining 600 ms, while 1200 ms elapsed calls completeSplash at
     * once.
     */
    public final void finishWhenReady() {
        this.handler.removeCallbacks(timeoutRunnable);
        long elapsed = SystemClock.uptimeMillis() - this.startTime;
        if (elapsed >= 1000L) {
            completeSplash();
        } else {
            long delay = 1000L - elapsed;
            this.handler.postDelayed(new androidx.camera.core.PostedTask(this, 12), delay);
        }
    }

    /**
     * Re-posts adRunnable after adDelay ms and replaces any pending copy; adDelay is 0 until
     * startLoading sets it.
     */
    public final void scheduleAdCheck() {
        this.handler.removeCallbacks(adRunnable);
        long delay = this.adDelay;
        this.handler.postDelayed(adRunnable, delay);
    }

    /**
     * Logs the show event each time the view is created, so a recreated view logs it again.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context ctx = getContext();
        Analytics.logEvent(ctx, "splash_normal", "show");
    }

    /**
     * Relays app_open ad events into the fragment: a load leads to finishWhenReady, a close to
     * navigateNext(true), and load errors to the interface's Defaults; the remaining events do
     * nothing.
     */
    public class SplashAdListener implements AdLoadListener {
        @Override
        public final void onAdLoaded(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            SplashFragment fragment = SplashFragment.this;
            fragment.finishWhenReady();
        }

        @Override
        public final void onAdLoadStarted(String oid) {
        }

        @Override
        public final void onAdShowed(String oid) {
        }

        @Override
        public final void onRewardEarned(String oid) {
        }

        @Override
        public final void onAdClosed(String oid) {
            SplashFragment fragment = SplashFragment.this;
            fragment.navigateNext(true);
        }

        @Override
        public final void onAdLoadError(String v, String e) {
            AdLoadListener.Defaults.onAdLoadError(v, e);
        }

        @Override
        public final void onAdFailedToShow(String oid, String s) {
        }
    }

    /**
     * Holds what onAnimationStart needs: the run's start value, its view, and the fragment whose
     * handler takes posted work.
     */
    public static final class SplashImageListener extends AnimatorListenerAdapter {
        public final float startValue;
        public final ImageView imageView;
        public final SplashFragment fragment;
        public static final int DEFAULT_VALUE = 0;

        public SplashImageListener(float startValue, ImageView imageView,
                                   SplashFragment fragment) {
            super();
            this.startValue = startValue;
            this.imageView = imageView;
            this.fragment = fragment;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // Exact float comparison works because every rise is created with the literal 0.0F
            // start, while falls start at slideDistance.
            boolean condition = this.startValue == 0.0f;
            if (condition) {
                ImageView imageView = this.imageView;
                Drawable drawable = imageView.getDrawable();
                // On a rise, a view whose drawable is not a TransitionDrawable gets no effect;
                // otherwise a 100 ms transition starts on every rise of every loop.
                boolean check = drawable instanceof TransitionDrawable;
                if (!check) {
                    return;
                }
                ((TransitionDrawable) drawable).startTransition(100);
            } else {
                ImageView imageView = this.imageView;
                long delayMillis = 233L;
                // A fall posts a task for the view 233 ms later on the fragment's handler, so
                // completeSplash and onDestroyView cancel it along with the rest.
                this.fragment.handler.postDelayed(new androidx.core.widget.SplashSlideBackTask(imageView, 8), delayMillis);
            }
        }
    }
}
