/*
 * One Observer class serving several activities, chosen by the type code given at construction: 0
 * updates sound download progress, 1 toggles the DIY theme save controls by SaveState, 2 handles a
 * rewarded-unlock click on the wallpaper detail page, 3 refreshes the settings list, and any other
 * value fills the theme detail header. Each branch casts the stored activity to one concrete
 * activity class, so the activity passed in must match the type or a ClassCastException follows.
 */
package app.listener;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import base.BindingActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.settings.SettingsAdapter;
import app.utils.AppUtils;

import analytics.Analytics;

import diy.SaveState;

import java.util.List;
import java.util.Objects;

import binding.DiyThemeSaveBinding;
import databinding.SoundContentBinding;
import databinding.ThemeDetailBinding;

public final class ActivityBindingObserver implements Observer {
    public final BindingActivity activity;
    /**
     * Selects the branch in onChanged; the observed value's type must match as well, since each
     * branch casts obj.
     */
    public final int type;

    public ActivityBindingObserver(BindingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // ready is shared by the sound and wallpaper branches; each sets it from its own test.
        boolean ready = false;
        switch (this.type) {
            case 0:
                SoundContentActivity soundActivity = (SoundContentActivity) this.activity;
                Integer progress = (Integer) obj;
                int soundFlag = SoundContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Only 0 to 100 inclusive are shown; for example 57 sets progress 57 and text
                // "57%", while -1 or 150 leave the binding untouched.
                if (progress.intValue() >= 0 && progress.intValue() < 101) {
                    ready = true;
                }
                if (ready) {
                    ((SoundContentBinding) soundActivity.getBinding()).setProgress(progress);
                    ((SoundContentBinding) soundActivity.getBinding()).setProgressText(progress + "%");
                }
                // At exactly 100 the complete view is shown as well; nothing in this branch hides
                // it again.
                if (progress.intValue() == 100) {
                    ((SoundContentBinding) soundActivity.getBinding()).completeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) this.activity;
                SaveState saveState = (SaveState) obj;
                int diyFlag = DiyThemeSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(saveState, "status");
                // APPLY shows only the apply button; every other state does the reverse for the
                // apply button and the two ad views, and hides the progress bar in both cases.
                if (saveState == SaveState.APPLY) {
                    AppCompatTextView applyView = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(applyView, "binding.tvDiyThemeSaveApply");
                    applyView.setVisibility(View.VISIBLE);
                    View adBackground = ((DiyThemeSaveBinding) diyActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(adBackground, "binding.bgAdView");
                    AppUtils.hideView(adBackground);
                    AppCompatTextView adUnlockView = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(adUnlockView, "binding.tvAdUnlock");
                    AppUtils.hideView(adUnlockView);
                    ProgressBar progressBar = ((DiyThemeSaveBinding) diyActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingIV");
                    AppUtils.hideView(progressBar);
                    return;
                }
                AppCompatTextView hiddenApplyView = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvDiyThemeSaveApply;
                Intrinsics.checkNotNullExpressionValue(hiddenApplyView, "binding.tvDiyThemeSaveApply");
                // Hiding goes through AppUtils.hideView, while showing sets VISIBLE directly.
                AppUtils.hideView(hiddenApplyView);
                ProgressBar hiddenProgressBar = ((DiyThemeSaveBinding) diyActivity.getBinding()).loadingIV;
                Intrinsics.checkNotNullExpressionValue(hiddenProgressBar, "binding.loadingIV");
                AppUtils.hideView(hiddenProgressBar);
                View shownAdBackground = ((DiyThemeSaveBinding) diyActivity.getBinding()).bgAdView;
                Intrinsics.checkNotNullExpressionValue(shownAdBackground, "binding.bgAdView");
                shownAdBackground.setVisibility(View.VISIBLE);
                AppCompatTextView shownAdUnlockView = ((DiyThemeSaveBinding) diyActivity.getBinding()).tvAdUnlock;
                Intrinsics.checkNotNullExpressionValue(shownAdUnlockView, "binding.tvAdUnlock");
                shownAdUnlockView.setVisibility(View.VISIBLE);
                return;
            case 2:
                WallpaperDetailActivity wallpaperActivity = (WallpaperDetailActivity) this.activity;
                Boolean flag = (Boolean) obj;
                WallpaperDetailActivity.Companion wallpaperCompanion = WallpaperDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                // ready stays false unless a general_rewarded provider exists and reports a loaded
                // ad.
                AdProvider rewardedConfig = AdRegistry.INSTANCE.findConfig("general_rewarded");
                if (rewardedConfig != null) {
                    ready = rewardedConfig.isLoaded(null);
                }
                // With an ad already loaded, the provider's findAdUnit is called with the
                // activity; otherwise adRequested is set on the detail view model, show is
                // requested through the registry and the loading flag is raised.
                if (ready) {
                    AdProvider loadedConfig = AdRegistry.INSTANCE.findConfig("general_rewarded");
                    if (loadedConfig != null) {
                        loadedConfig.findAdUnit(wallpaperActivity);
                    }
                } else {
                    wallpaperActivity.getDetailViewModel().adRequested = true;
                    AdRegistry.INSTANCE.show(wallpaperActivity, "general_rewarded", null);
                    wallpaperActivity.getLoadingViewModel().loadingLiveData.setValue(Boolean.TRUE);
                }
                // The click is reported whichever branch ran, tagged with the activity's category
                // name.
                Analytics.reportEvent(wallpaperActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click", wallpaperActivity.getCategoryName());
                return;
            case 3:
                AppSettingsActivity settingsActivity = (AppSettingsActivity) this.activity;
                List list = (List) obj;
                AppSettingsActivity.Navigator settingsCompanion = AppSettingsActivity.navigator;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsAdapter settingsAdapter = settingsActivity.adapter;
                // requireNonNull fails at once with a NullPointerException if the adapter field is
                // not set yet.
                Objects.requireNonNull(settingsAdapter);
                // A null list keeps the current items; otherwise the adapter's items are replaced
                // wholesale and the whole list is redrawn.
                if (list != null) {
                    settingsAdapter.items.clear();
                    settingsAdapter.items.addAll(list);
                    settingsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            // Any type other than 0 to 3 lands here, so such an observer must be built with a
            // ThemeDetailActivity.
            default:
                ThemeDetailActivity themeActivity = (ThemeDetailActivity) this.activity;
                Theme theme = (Theme) obj;
                ThemeDetailActivity.IntentFactory themeCompanion = ThemeDetailActivity.intentFactory;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(theme, "it");
                String iconUrl = theme.pushIcon;
                // Icon fallback: an empty pushIcon falls back to icon, and a null result to
                // previewCompress. For example pushIcon "" with icon null loads previewCompress,
                // while pushIcon "" with icon "" loads the empty string.
                if (iconUrl != null && iconUrl.length() == 0) {
                    iconUrl = theme.icon;
                }
                if (iconUrl == null) {
                    iconUrl = theme.previewCompress;
                }
                // Both images load through Glide into the binding; only the promotion image has a
                // placeholder while its preview URL loads.
                Glide.with(themeActivity).load(iconUrl).into(((ThemeDetailBinding) themeActivity.getBinding()).iconIV);
                ((RequestBuilder) Glide.with(themeActivity).load(theme.preview).placeholder(R.drawable.promotion_theme_placeholder)).into(((ThemeDetailBinding) themeActivity.getBinding()).promotionIV);
                ((ThemeDetailBinding) themeActivity.getBinding()).nameTV.setText(theme.name);
                // Made visible once a theme arrives; nothing in this observer hides it again.
                View descView = ((ThemeDetailBinding) themeActivity.getBinding()).descTV;
                Intrinsics.checkNotNullExpressionValue(descView, "binding.descTV");
                descView.setVisibility(View.VISIBLE);
                return;
        }
    }

}
