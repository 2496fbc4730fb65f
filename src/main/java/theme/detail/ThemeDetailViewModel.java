/*
 * Holds the theme detail screen's state as LiveData. The constructor resolves the theme key and
 * package from the launching intent, logs a page view and enqueues the detail request.
 * ThemeDataCallback then fills the theme, its URLs and the preview and designer fields, clears the
 * loading flag and calls updateThemeState to choose the button state. onApplyClick either signals
 * the screen while loading or starts the download. Each field ending in Data starts as the same
 * LiveData object as its partner, so a write to either reaches the same observers.
 */
package theme.detail;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;

import analytics.Analytics;

import app.bootstrap.AppContextProvider;
import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;

import config.FreeThemeConfig;

import download.ResourceDownloader;

import network.ApiClient;

import analytics.event.AnalyticsManager;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

import java.util.List;

public final class ThemeDetailViewModel extends ViewModel {

    @SuppressWarnings("all")
    public Theme theme;

    @Nullable
    public String pkgName;
    /**
     * Read from the intent; when set, the callback marks the loaded theme as VIP.
     */
    public boolean forVip;

    public String source;

    /**
     * Set only by the detail callback, so it stays null until the request succeeds, and
     * downloadTheme does nothing before then.
     */
    @Nullable
    public String rawZipUrl;

    public final MutableLiveData<String> previewUrl = new MutableLiveData<>();
    public final MutableLiveData<String> previewUrlData = previewUrl;


    public final MutableLiveData<String> designerIcon = new MutableLiveData<>();
    public final MutableLiveData<String> designerIconData = designerIcon;

    public final MutableLiveData<String> designerName = new MutableLiveData<>();
    public final MutableLiveData<String> designerNameData = designerName;

    public final MutableLiveData<Boolean> loadFailed = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loadFailedData = loadFailed;

    public MutableLiveData<ThemeButtonState> themeState = new MutableLiveData<>();
    public MutableLiveData<ThemeButtonState> themeStateData = themeState;

    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoadingData = showLoading;


    public final MutableLiveData<Boolean> applyEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applyEventData = applyEvent;

    public MutableLiveData<Long> noadZipSize = new MutableLiveData<>();
    public final MutableLiveData<Long> noadZipSizeData = noadZipSize;


    public final MutableLiveData downloadProgress = new MutableLiveData();

    public final MutableLiveData<Integer> progressValue = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressValueData = progressValue;


    public final MutableLiveData<Boolean> interstitialReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> interstitialReadyData = interstitialReady;


    @Nullable
    public final Designer intentDesigner;
    public final MutableLiveData<Designer> designer = new MutableLiveData<>();
    public final MutableLiveData<Designer> designerData = designer;


    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataErrorData = dataError;


    public MutableLiveData<Boolean> showInterstitial = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showInterstitialData = showInterstitial;

    public ThemeDetailViewModel(@NonNull Intent intent) {
        super();

        // Loading stays on until the detail callback clears it; onApplyClick reads this flag to
        // choose between signalling the screen and downloading.
        showLoadingData.setValue(true);

        Item item = intent.getParcelableExtra("key_item");
        String keyFromItem = null;
        theme = (Theme) intent.getSerializableExtra("key_theme");
        source = intent.getStringExtra("key_source");

        // A theme in the intent wins over an item, which wins over the plain key extra, even when
        // the theme's own key is null; a theme with key "abc" plus an item with key "xyz" requests
        // "abc".
        if (theme != null) {
            keyFromItem = theme.key;
        } else if (item != null) {
            keyFromItem = item.key;

        } else {
            keyFromItem = intent.getStringExtra("key");
        }

        if (theme != null) {
            pkgName = theme.pkg_name;
        } else if (item != null) {
            pkgName = item.pkgName;
        } else {
            pkgName = intent.getStringExtra("package_name");
        }

        forVip = intent.getBooleanExtra("key_for_vip", false);
        intentDesigner = intent.getParcelableExtra("key_designer");

        // A missing or blank key, such as "  ", marks the load failed and returns before the
        // page-view event and the network request, leaving loading on.
        if (keyFromItem == null || StringUtils.isBlank(keyFromItem)) {
            loadFailedData.setValue(true);
            return;
        }

        AnalyticsManager.EventBundle paramBundle = Analytics.newEventBundle(App.getContext());
        // With an item, its display name is logged and its package sent under "key"; otherwise
        // only the resolved package, or an empty string when none.
        if (item != null) {
            paramBundle.putParam("name", item.name);
            paramBundle.putParam("key", item.pkgName);

        } else {
            paramBundle.putParam("key", pkgName != null ? pkgName : "");
        }

        Analytics.logEvent(AppContextProvider.getInstance().getContext(), "theme_detail_page", "show", paramBundle);

        ThemeDataCallback callback = new ThemeDataCallback(this);
        ApiClient client = ApiClient.Holder.INSTANCE;
        App.getContext();
        client.getService()
                .getThemeDetail(keyFromItem)
                .enqueue(callback);
    }

    /**
     * Chooses the button state in a fixed order: applied, then installed and ready to apply, then
     * packages in the free-theme config (downloading or download), then VIP needing a reward
     * unlock, and finally free.
     */
    public final void updateThemeState() {
        // Nothing is set until a theme exists, either from the intent or from the callback.
        if (theme == null) {
            return;
        }

        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        if (themeManager.isApplied(pkgName)) {
            themeState.setValue(ThemeButtonState.APPLIED);

        } else if (themeManager.isAvailable(pkgName)) {
            themeState.setValue(ThemeButtonState.APPLY);

        } else {
            List<String> packages = FreeThemeConfig.getInstance().packages;
            if (packages != null && packages.contains(pkgName)) {
                if (((ResourceDownloader.Holder) null).downloads.findTask(rawZipUrl) != null) {
                    themeState.setValue(ThemeButtonState.DOWNLOADING);
                } else {
                    themeState.setValue(ThemeButtonState.DOWNLOAD);
                }
            } else if (theme.isVIP()) {
                themeState.setValue(ThemeButtonState.REWARD_UNLOCK);
            } else {
                themeState.setValue(ThemeButtonState.FREE);
            }
        }
    }

    public final void downloadTheme() {
        // Both URL and package must be non-blank; the URL comes only from the detail response, so
        // a click before it loads starts nothing.
        if (rawZipUrl == null || StringUtils.isBlank(rawZipUrl) || pkgName == null || StringUtils.isBlank(pkgName)) {
            return;
        }

        // Records the package through the free-theme config, the same config whose package list
        // updateThemeState checks.
        FreeThemeConfig.getInstance().addPackage(pkgName);

        PackThemeDownloadService.startDownload(AppContextProvider.getInstance().getContext(),
                theme != null && theme.name != null ? theme.name : "", rawZipUrl, pkgName);

        AnalyticsManager.EventBundle bundle = Analytics.newEventBundle(App.getContext());
        bundle.putParam("name", theme != null && theme.name != null ? theme.name : "");
        bundle.putParam("key", theme != null && theme.pkg_name != null ? theme.pkg_name : "");

        Analytics.logEvent(AppContextProvider.getInstance().getContext(), "theme_detail_page", "download", bundle);
    }


    public final void onApplyClick() {
        // areEqual with true treats a null loading flag as not loading, so the download branch
        // runs.
        if (Intrinsics.areEqual(showLoading.getValue(), true)) {
            // Pulsing true then false gives current observers a one-shot signal while leaving
            // false as the stored value, so an observer attached later is not handed a stale true.
            applyEvent.setValue(true);
            applyEvent.setValue(false);
        } else {
            downloadTheme();
        }
        showInterstitial.setValue(true);
    }

}
