/*
 * Holds the theme detail screen's state as LiveData and reports its analytics. themeKey,
 * packageName, source and the theme LiveData are only read here. updateButtonState combines the
 * theme manager, the free-theme package list and the downloader to pick one ThemeButtonState.
 * reportShow and reportApply send "theme_detail_page" events tagged with the same source. Each
 * untyped field is a second name for the typed LiveData declared just before it, so a write
 * through either name reaches observers of both.
 */
package app.theme.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

import app.bootstrap.AppContextProvider;
import app.permission.ThemeManager;

import download.ResourceDownloader;

import java.util.List;

import config.FreeThemeConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Manages the state and business logic for the Theme Detail screen.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public String themeKey;

    public boolean isPreviewing;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData loading = loadingState;

    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    public final MutableLiveData theme = themeLiveData;

    public String packageName = "";
    public String source = "";

    public MutableLiveData<ThemeButtonState> stateLiveData;
    public MutableLiveData state = stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData progress = progressLiveData;

    public final MutableLiveData<Boolean> rewardLiveData = new MutableLiveData<>();
    public final MutableLiveData reward = rewardLiveData;
    public final MutableLiveData rewardUnlocked = rewardLiveData;

    public final MutableLiveData<Boolean> dialogLiveData = new MutableLiveData<>();
    public final MutableLiveData dialog = dialogLiveData;

    public final MutableLiveData<Boolean> applyLiveData = new MutableLiveData<>();
    public final MutableLiveData apply = applyLiveData;

    public ThemeDetailViewModel() {
        new MutableLiveData<>();
    }

    /**
     * Sends an "apply" event. With isKeyboard true, both name and key are the literal "keyboard".
     * Otherwise they come from the current theme, with "" for a missing theme or field, so neither
     * parameter is ever null.
     */
    public final void reportApply(Context context, String operate, boolean isKeyboard) {
        AnalyticsManager.EventBundle newEventBundle = Analytics.newEventBundle(context);
        if (isKeyboard) {
            newEventBundle.putParam("name", "keyboard");
            newEventBundle.putParam("key", "keyboard");
        }
        else {
            Theme theme = (Theme) this.theme.getValue();
            String name = theme != null ? theme.name : null;
            newEventBundle.putParam("name", name == null ? "" : name);
            String pkgName = theme != null ? theme.pkg_name : null;
            newEventBundle.putParam("key", pkgName != null ? pkgName : "");
        }
        newEventBundle.putParam("source", this.source);
        newEventBundle.putParam("operate", operate);
        Analytics.reportEvent(context, "theme_detail_page", "apply", newEventBundle);
    }

    /**
     * Sends a "show" event. A non-null item supplies both name and key. A null item sends
     * packageName as key and no name parameter at all.
     */
    public final void reportShow(Item item) {
        String pkgName;
        Context context = App.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        AnalyticsManager.EventBundle createEventBundle = Analytics.newEventBundle(context);
        if (item != null) {
            createEventBundle.putParam("name", item.name);
            pkgName = item.pkgName;
        }
        else {
            pkgName = this.packageName;
        }
        createEventBundle.putParam("key", pkgName);
        createEventBundle.putParam("source", this.source);
        Analytics.reportEvent(AppContextProvider.getInstance().getContext(), "theme_detail_page", "show", createEventBundle);
    }

    /**
     * Picks the button state in priority order: applied, then applyable, then the free-list
     * download state, then FREE as the fallback. For example, a package that is neither applied
     * nor applyable but is listed in the free config, and has a downloader task under themeKey,
     * ends as DOWNLOADING.
     */
    public final void updateButtonState() {
        // Until the theme has loaded, the current state is left unchanged.
        if (this.themeLiveData.getValue() == null) {
            return;
        }
        ThemeManager themeManager = ThemeManager.Companion.INSTANCE;
        if (themeManager.isApplied(this.packageName)) {
            this.stateLiveData.setValue(ThemeButtonState.APPLIED);
            return;
        }
        if (themeManager.canApply(this.packageName)) {
            this.stateLiveData.setValue(ThemeButtonState.APPLY);
            return;
        }
        List<String> packageNames = FreeThemeConfig.getInstance().packages;
        if (packageNames != null && packageNames.contains(this.packageName)) {
            // The download task is looked up by themeKey, while every other check here uses
            // packageName.
            if (ResourceDownloader.Holder.INSTANCE.getTask(this.themeKey) != null) {
                this.stateLiveData.setValue(ThemeButtonState.DOWNLOADING);
                return;
            } else {
                this.stateLiveData.setValue(ThemeButtonState.DOWNLOAD);
                return;
            }
        }
        this.stateLiveData.setValue(ThemeButtonState.FREE);
    }
}
