/*
 * Shows one theme's details and lets the user unlock, download and apply it. setupViews builds the
 * ThemeDetailViewModel from the launching intent. setupListeners then binds each of its LiveData
 * to a shared observer with a kind number, registers a local receiver for the download service's
 * broadcasts, and adds the rewarded-ad listener; it reads viewModel, so setupViews must have run
 * first. Reward and download-status events both end in viewModel.updateThemeState, whose
 * themeState drives the button row. onDestroy removes the receiver and the ad listener that
 * setupListeners added.
 */
package com.bralerix.ui.theme.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.ads.views.AdListener;
import app.observer.ActivityObserver;
import app.observer.DispatchObserver;
import app.observer.ResultObserver;
import app.observer.ViewObserver;
import app.observer.ViewUpdateObserver;
import app.theme.detail.ThemeButtonState;
import app.ui.observers.BindingObserver;
import app.ui.observers.ContentObserver;

import base.BindingActivity;

import config.FreeThemeConfig;

import databinding.ThemeContentBinding;

import theme.detail.DataErrorObserver;
import theme.detail.DesignerProgressObserver;
import theme.detail.InterstitialObserver;
import theme.detail.ThemeDetailViewModel;
import theme.detail.ThemeDetailViewModelFactory;
import theme.detail.ThemeResultObserver;

/**
 * Theme content screen: preview, designer, size and the unlock / download / apply row of one theme,
 * driven by theme.detail.ThemeDetailViewModel (extras key_theme, key_item, key, package_name,
 * key_source, key_for_vip, key_designer, key_category_name).
 */
public final class ThemeContentActivity extends BindingActivity<ThemeContentBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in setupViews and read by the receiver, the reward listener and the click handlers; null
     * before that.
     */
    public ThemeDetailViewModel viewModel;

    /** Package of a downloaded theme the user chose to try; read by ActivityObserver kind 3. */
    public final MutableLiveData<String> tryTheme = new MutableLiveData<>();

    /** The unlock's rewarded ad: shown once loaded when asked for, and a reward earned unlocks the theme for download. */
    public final AdListener rewardListener = new AdListener() {
        @Override
        public void onAdLoaded(String oid) {
            // Only a load that onUnlockClicked started shows the ad when it arrives, and the flag
            // is cleared first so a later load does not show it again.
            if (rewardRequested) {
                rewardRequested = false;
                AdRegistry.findConfig(oid).findAdUnit(ThemeContentActivity.this);
            }
        }

        @Override
        public void onRewarded(String oid) {
            // Only when getRewarded() returns true is the package added to FreeThemeConfig and the
            // button row recomputed.
            if (getRewarded()) {
                FreeThemeConfig.getInstance().addPackage(viewModel.pkgName);
                viewModel.updateThemeState();
            }
        }
    };
    /**
     * Set by onUnlockClicked when the ad was not yet loaded, and cleared by the next onAdLoaded.
     */
    public boolean rewardRequested;

    /** Download progress and status of this theme's zip, matched by its URL. */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads carry a different url and are dropped, as are any
            // that arrive after destruction; TextUtils.equals also counts two nulls as equal.
            if (isDestroyed() || !TextUtils.equals(intent.getStringExtra("url"), viewModel.rawZipUrl)) {
                return;
            }
            // Progress goes into progressValue, or -1 when the extra is missing; the only other
            // registered action, status changed, recomputes the button state.
            if (PackThemeDownloadService.ACTION_PROGRESS_CHANGED.equals(intent.getAction())) {
                viewModel.progressValue.setValue(intent.getIntExtra("progress", -1));
            } else {
                viewModel.updateThemeState();
            }
        }
    };

    @Override
    public ThemeContentBinding createBinding() {
        return ThemeContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
        // ViewModelProvider returns the existing view model after a configuration change, so the
        // intent is read only on first creation.
        viewModel = new ViewModelProvider(this, new ThemeDetailViewModelFactory(getIntent())).get(ThemeDetailViewModel.class);
        // Posts the designer to viewModel.designer, which DesignerProgressObserver kind 0 handles;
        // the value may be null, see designer().
        getBinding().ivAvatar.setOnClickListener(v -> viewModel.designer.setValue(designer()));
    }

    /** The designer passed in, else one made from the loaded theme's author; null until a theme with an author loads. */
    public Designer designer() {
        Theme.Author author = viewModel.theme != null ? viewModel.theme.author : null;
        // An intent designer wins even when the theme has an author; with neither, null is
        // returned.
        if (viewModel.intentDesigner != null || author == null) {
            return viewModel.intentDesigner;
        }
        // Only the author's name and icon are copied.
        Designer designer = new Designer();
        designer.name = author.name;
        designer.icon = author.icon;
        return designer;
    }

    @Override
    public void setupListeners() {
        // Registered on the application context's LocalBroadcastManager, the same instance
        // onDestroy unregisters from.
        IntentFilter filter = new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS_CHANGED);
        filter.addAction(PackThemeDownloadService.ACTION_STATUS_CHANGED);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver, filter);
        // Each observer gets this activity and a kind number that picks its branch for this
        // screen.
        viewModel.previewUrl.observe(this, new BindingObserver(this, 5));
        viewModel.designerName.observe(this, new ViewObserver(this, 6));
        viewModel.designerIcon.observe(this, new ViewUpdateObserver(this, 9));
        viewModel.noadZipSize.observe(this, new DispatchObserver(this, 6));
        viewModel.themeState.observe(this, new ResultObserver(this, 7));
        viewModel.showLoading.observe(this, new ContentObserver(this, 5));
        // showLoading has two observers, and both run on each change.
        viewModel.showLoading.observe(this, new app.ui.observers.DispatchObserver(this, 4));
        viewModel.designer.observe(this, new DesignerProgressObserver(this, 0));
        viewModel.progressValue.observe(this, new DesignerProgressObserver(this, 1));
        viewModel.applyEvent.observe(this, new ThemeResultObserver(this, 0));
        viewModel.loadFailed.observe(this, new ThemeResultObserver(this, 1));
        viewModel.dataError.observe(this, DataErrorObserver.INSTANCE);
        viewModel.showInterstitial.observe(this, InterstitialObserver.INSTANCE);
        tryTheme.observe(this, new ActivityObserver(this, 3));
        getBinding().downloadButton.setOnClickListener(v -> viewModel.downloadTheme());
        getBinding().applyButton.setOnClickListener(this::onApplyClicked);
        getBinding().unlockButton.setOnClickListener(this::onUnlockClicked);
        // With no rewarded config, no listener is added and unlock clicks do nothing.
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        if (rewarded != null) {
            rewarded.addListener(rewardListener);
        }
    }

    /** Shows the rewarded ad, as the other unlocks do; one not loaded yet is loaded first. */
    public void onUnlockClicked(View view) {
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        if (rewarded == null) {
            return;
        }
        // A loaded ad is shown at once; otherwise the flag is set before load so that onAdLoaded
        // shows the ad once it is ready.
        if (rewarded.isLoaded(null)) {
            rewarded.findAdUnit(this);
        } else {
            rewardRequested = true;
            rewarded.load(this);
        }
    }

    /** A theme on the device is tried out; otherwise the view model's apply runs. */
    public void onApplyClicked(View view) {
        ThemeButtonState state = viewModel.themeState.getValue();
        // Example: a themeState of APPLIED posts pkgName to tryTheme, which ActivityObserver kind
        // 3 handles; a null or any other state goes to onApplyClick.
        if (state == ThemeButtonState.APPLY || state == ThemeButtonState.APPLIED) {
            tryTheme.setValue(viewModel.pkgName);
        } else {
            viewModel.onApplyClick();
        }
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    @Override
    protected void onDestroy() {
        // Both registrations are undone before super.onDestroy, so later broadcasts and reward
        // callbacks no longer reach this activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        if (rewarded != null) {
            rewarded.removeListener(rewardListener);
        }
        super.onDestroy();
    }

    /** Maps ThemeButtonState ordinals to ResultObserver's cases (1 unlock, 2 download, 3 free, 4 applied, 5 apply, 6 downloading). */
    public static final class ThemeStateOrdinalMap {
        /**
         * Indexed by ordinal: with the cases above, ordinal 0 takes case 4 and ordinal 4 takes
         * case 1, and the array has room for six constants.
         */
        public static final int[] $SwitchMap$app$theme$detail$ThemeButtonState = {4, 5, 2, 6, 1, 3};
    }
}
