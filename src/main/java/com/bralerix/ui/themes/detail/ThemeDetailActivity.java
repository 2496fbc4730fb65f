/*
 * Shows a theme's details and lets the user try the theme or download it, while detailType 1 turns
 * the same card into a prompt to set up the keyboard. setupViews copies the launch intent into
 * ThemeDetailViewModel and starts a load when a key is known. setupListeners connects the
 * view-model observers, the click handlers and a local broadcast receiver. onActionClicked chooses
 * what a tap does from the view model's button state. Download progress and status arrive as local
 * broadcasts for the matching themeKey and go back into the view model, and both tryout paths open
 * TryoutKeyboardActivity, report the apply and finish this screen.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import analytics.event.AnalyticsManager;

import app.bootstrap.AppContextProvider;

import app.keyboard.board.ClickHandler;

import ui.clickguard.DebouncedClickListener;

import kotlin.Unit;

import config.FreeThemeConfig;

import app.util.AppUtil;

import databinding.ThemeDetailBinding;

import events.EventTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listener.ActivityBindingObserver;
import app.listener.ActivityEventObserver;

import app.util3.ActivityLauncher;

import app.observer.ActivityObserver;
import app.observer.ViewUpdateObserver;

import app.ui.observers.BindingObserver;
import app.ui.observers.ContentObserver;
import app.ui.observers.DispatchObserver;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionRequest;
import app.permission.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

import setup.KeyboardSetupChecker;

import app.strings.StringUtils;

import app.theme.detail.ThemeButtonState;
import app.theme.detail.ThemeDetailFragmentListener;
import themedetail.ThemeDetailLoader;
import app.theme.detail.ThemeDetailResultCallback;
import app.theme.detail.ThemeDetailViewModel;
import app.theme.detail.ThemeDownloadViewModel;

import analytics.Analytics;

import app.utils.AppUtils;

public final class ThemeDetailActivity extends BindingActivity {

    /**
     * Shared static builder for launch intents; newIntent delegates to it so every launch carries
     * key_source.
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Copied from the theme_details_type extra in setupViews; 1 means setup mode and any other
     * value, including the default 0 before setupViews runs or when there is no intent, means
     * normal theme detail.
     */
    public int detailType;

    /**
     * Resolved on the first getThemeDetailViewModel call from this activity's own ViewModelStore
     * with its default factory and cached afterwards, so the instance lives as long as that store
     * does.
     */
    public final ViewModelLazy themeDetailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Same lazy scheme for the download view model, through its own but equivalent store and
     * factory providers.
     */
    public final ViewModelLazy themeListViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), new ThemeListStoreProvider(this), new ThemeListFactoryProvider(this));

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; onActionClicked launches keyboard setup through it and
     * ThemeDetailResultCallback receives the result.
     */
    public final ActivityResultLauncher<Intent> downloadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ThemeDetailResultCallback(this));

    /**
     * Registered in setupListeners and unregistered in onDestroy; a broadcast is applied only when
     * its url extra equals the view model's themeKey, so events for other themes are ignored.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A broadcast can still arrive while the activity is being torn down; in that case the
            // view model is not touched.
            if (ThemeDetailActivity.this.isDestroyed()) {
                return;
            }
            ThemeDetailActivity.intentFactory.getClass();
            ThemeDetailViewModel themeDetailViewModel = ThemeDetailActivity.this.getThemeDetailViewModel();
            themeDetailViewModel.getClass();
            if (intent != null) {
                String action = intent.getAction();
                String url = intent.getStringExtra("url");
                if (TextUtils.equals(url, themeDetailViewModel.themeKey)) {
                    if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                        // A broadcast without a progress extra yields -1, and that value is still
                        // posted to the view model unchanged.
                        int progress = intent.getIntExtra("progress", -1);
                        themeDetailViewModel.progressLiveData.setValue(Integer.valueOf(progress));
                    } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                        int status = intent.getIntExtra("status", -1);
                        boolean showTip = intent.getBooleanExtra("show_tip", false);
                        // Status 1 cancels any permission request ThemeManager still holds and
                        // posts tracker event 46 on the default EventBus; status 3 raises the
                        // reward flag only when show_tip is true.
                        if (status == 1) {
                            ThemeManager themeManager = ThemeManager.INSTANCE;
                            PermissionRequest permissionRequest = themeManager.pendingRequest;
                            if (permissionRequest != null) {
                                permissionRequest.cancel(null);
                            }
                            EventBus eventBus = EventBus.getDefault();
                            EventTracker.post(46, null, eventBus);
                        } else if (status == 3 && showTip) {
                            themeDetailViewModel.rewardLiveData.setValue(Boolean.TRUE);
                        }
                        // Runs for every status broadcast of this theme, whatever the status
                        // value, so the button always reflects the latest status.
                        themeDetailViewModel.updateButtonState();
                    }
                }
            }
        }
    };

    /**
     * Context and theme must be non-null or checkNotNullParameter throws; a null source is stored
     * as is, and setupViews later reads it back as an empty string.
     */
    public static final Intent newIntent(Context context, Theme theme, String source) {
        IntentFactory factory = ThemeDetailActivity.intentFactory;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intent intent = factory.createSourceIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    @Override
    public final String getLogTag() {
        return "ThemeDetailActivity";
    }

    public final boolean isSetupMode() {
        if (this.detailType == 1) {
            return true;
        }
        return false;
    }

    public final ThemeDownloadViewModel getThemeListViewModel() {
        return (ThemeDownloadViewModel) this.themeListViewModel.getValue();
    }

    public final ThemeDetailViewModel getThemeDetailViewModel() {
        return (ThemeDetailViewModel) this.themeDetailViewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Binds the layout by hand: id is updated before each required lookup, so if a child is
        // missing the exception names it. For example, if iconIV is absent the chain falls through
        // with id set to R.id.iconIV.
        View root = getLayoutInflater().inflate(com.ikeyboard.theme.panda.R.layout.theme_detail_activity, null, false);
        int id = com.ikeyboard.theme.panda.R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.adContainer);
        if (adContainer != null) {
            id = com.ikeyboard.theme.panda.R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.closeIV);
            if (closeIV != null) {
                id = com.ikeyboard.theme.panda.R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.contentLayout);
                if (contentLayout != null) {
                    id = com.ikeyboard.theme.panda.R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.descTV);
                    if (descTV != null) {
                        id = com.ikeyboard.theme.panda.R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.iconIV);
                        if (iconIV != null) {
                            id = com.ikeyboard.theme.panda.R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                id = com.ikeyboard.theme.panda.R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.loadingBar);
                                if (loadingBar != null) {
                                    id = com.ikeyboard.theme.panda.R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.nameTV);
                                    if (nameTV != null) {
                                        id = com.ikeyboard.theme.panda.R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            id = com.ikeyboard.theme.panda.R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.promotionIV);
                                            if (promotionIV != null) {
                                                id = com.ikeyboard.theme.panda.R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.tvAction);
                                                if (tvAction != null) {
                                                    id = com.ikeyboard.theme.panda.R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        id = com.ikeyboard.theme.panda.R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(root, com.ikeyboard.theme.panda.R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            // The layout's root must be a ConstraintLayout or
                                                            // this cast fails.
                                                            return new ThemeDetailBinding((ConstraintLayout) root, adContainer, closeIV, descTV, iconIV, ivDownloadComplete, loadingBar, nameTV, pbDownloadPercent, promotionIV, tvAction, tvDownload, tvDownloadPercent);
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {

        // In setup mode, back behaves like finishing the flow: it opens the tryout and finishes
        // instead of only closing the card.
        if (isSetupMode()){

            openTryoutKeyboard();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(com.ikeyboard.theme.panda.R.color.transparent_50);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(android.R.color.transparent);
        super.onCreate(bundle);
        // Orientation is requested only on API levels below 26, and newer levels keep the default.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        // Makes the decor view's background fully transparent (color 0) once the window has been
        // set up.
        window.getDecorView().setBackgroundColor(0);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in setupListeners so the receiver is not kept after the
        // activity is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both ad slots are shown again on every resume, not only on the first creation.
        AdRegistry.INSTANCE.show(this, "native", null);
        // Loads the interstitial that setupViews shows on the next opening.
        AdRegistry.INSTANCE.show(this, "splash", null);
    }

    @Override
    public final void setupListeners() {
        // Only these two actions reach downloadReceiver, and they are filtered again by themeKey
        // inside it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        // Fragment results posted under request_code_download go to ThemeDetailFragmentListener,
        // bound to this activity's lifecycle.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new ThemeDetailFragmentListener(this));
        FrameLayout frameLayout = ((ThemeDetailBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        AdRegistry adRegistry = AdRegistry.INSTANCE;
        // The native banner view is placed into adContainer before the slot is shown.
        adRegistry.obtainView(frameLayout, "native_banner", null, this);
        adRegistry.show(this, "native_banner", null);
        // Every view-model stream is observed with this activity as lifecycle owner, so updates
        // stop once it is destroyed.
        getThemeDetailViewModel().apply.observe(this, new ActivityObserver(this, 4));
        getThemeDetailViewModel().theme.observe(this, new ActivityBindingObserver(this, 4));
        getThemeDetailViewModel().loading.observe(this, new ActivityEventObserver(this, 4));
        getThemeDetailViewModel().state.observe(this, new DispatchObserver(this, 5));
        getThemeDetailViewModel().progress.observe(this, new ContentObserver(this, 6));
        getThemeDetailViewModel().rewardUnlocked.observe(this, new BindingObserver(this, 6));
        getThemeDetailViewModel().dialog.observe(this, new ViewUpdateObserver(this, 11));
        ((ThemeDetailBinding) getBinding()).closeIV.setOnClickListener(new ClickHandler(this, 6));
        AppCompatTextView actionView = ((ThemeDetailBinding) getBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(actionView, "binding.tvAction");
        // The action text and the download image both lead to onActionClicked, each wrapped in
        // DebouncedClickListener.
        final class ActionClickHandler extends Lambda implements Function1 {
            ActionClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ThemeDetailActivity.onActionClicked(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }
        }

        actionView.setOnClickListener(new DebouncedClickListener(new ActionClickHandler()));
        AppCompatImageView downloadView = ((ThemeDetailBinding) getBinding()).tvDownload;
        Intrinsics.checkNotNullExpressionValue(downloadView, "binding.tvDownload");
        final class DownloadClickHandler extends Lambda implements Function1 {
            DownloadClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ThemeDetailActivity.onActionClicked(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }
        }

        downloadView.setOnClickListener(new DebouncedClickListener(new DownloadClickHandler()));
        // In setup mode the card advertises the keyboard itself: the icon, preview, name and
        // description are replaced, the download image becomes the visible button, and the action
        // text and progress views are hidden.
        if (isSetupMode()) {
            ((ThemeDetailBinding) getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, com.ikeyboard.theme.panda.R.drawable.ic_notif));
            ((ThemeDetailBinding) getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, com.ikeyboard.theme.panda.R.drawable.keyboard_preview));
            ((ThemeDetailBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView descView = ((ThemeDetailBinding) getBinding()).descTV;
            // The description is the setup title string formatted with the input method's name.
            String description = getString(com.ikeyboard.theme.panda.R.string.kb_setup_title_theme_name, new Object[]{getString(com.ikeyboard.theme.panda.R.string.ime_name)});
            descView.setText(description);
            descView.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, com.ikeyboard.theme.panda.R.drawable.bg_theme_download_active));
            AppCompatImageView setupDownloadView = ((ThemeDetailBinding) getBinding()).tvDownload;
            Intrinsics.checkNotNullExpressionValue(setupDownloadView, "binding.tvDownload");
            setupDownloadView.setVisibility(View.VISIBLE);
            AppCompatTextView setupActionView = ((ThemeDetailBinding) getBinding()).tvAction;
            Intrinsics.checkNotNullExpressionValue(setupActionView, "binding.tvAction");
            AppUtils.hideView(setupActionView);
            hideProgressViews();
        }
    }

    /**
     * Static so both click handlers can call it with the activity. In setup mode it sends the user
     * to keyboard setup through downloadLauncher until the keyboard is set up, and after that to
     * the tryout.
     */
    public static final void onActionClicked(ThemeDetailActivity themeDetailActivity) {
        if (themeDetailActivity.isSetupMode()) {
            if (!KeyboardSetupChecker.isKeyboardSetUp(themeDetailActivity)) {
                Bundle createOptionsBundle = ActivityLauncher.createKeyboardBundle();
                Intent intent = new Intent(themeDetailActivity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", createOptionsBundle);
                ActivityLauncher.tryLaunch(themeDetailActivity.downloadLauncher, intent);
                return;
            }
            themeDetailActivity.openTryoutKeyboard();
            return;
        }
        // Outside setup mode a null state, meaning nothing has been posted yet, makes the tap do
        // nothing. The checks use ordinal(), so reordering ThemeButtonState's constants changes
        // which states download.
        ThemeButtonState themeButtonState = (ThemeButtonState) themeDetailActivity.getThemeDetailViewModel().state.getValue();
        if (themeButtonState != null) {
            int ordinal = themeButtonState.ordinal();
            boolean hasDownloadUrl = true;
            // Ordinals 0 and 1 open the tryout, 2 and 5 start a download, the rest do nothing.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 5) {
                        if (themeDetailActivity.isSetupMode()) {
                            themeDetailActivity.openTryoutKeyboard();
                            return;
                        }
                        ThemeDetailViewModel themeDetailViewModel = themeDetailActivity.getThemeDetailViewModel();
                        String downloadUrl = themeDetailViewModel.themeKey;
                        // A download needs a non-empty themeKey, which also serves as the download
                        // url, and a non-empty packageName; for example, a null themeKey clears
                        // hasDownloadUrl and the tap has no effect.
                        if (downloadUrl == null || StringUtils.isEmpty(downloadUrl)) {
                            hasDownloadUrl = false;
                        }
                        if (hasDownloadUrl && !StringUtils.isEmpty(themeDetailViewModel.packageName)) {
                            // The dialog is shown and the package recorded in FreeThemeConfig
                            // before the service is asked to download.
                            themeDetailViewModel.dialogLiveData.setValue(Boolean.TRUE);
                            FreeThemeConfig.getInstance().recordDownload(themeDetailViewModel.packageName);
                            Context context = AppContextProvider.getInstance().getContext();
                            Theme theme = (Theme) themeDetailViewModel.theme.getValue();
                            String themePackage = null;
                            // A missing theme or theme name reaches the service as an empty
                            // string, never null.
                            String themeName = theme != null ? theme.name : null;
                            if (themeName == null) {
                                themeName = "";
                            }
                            String url = themeDetailViewModel.themeKey;
                            Intrinsics.checkNotNull(url);
                            PackThemeDownloadService.startDownload(context, themeName, url, themeDetailViewModel.packageName);
                            Context eventContext = AppContextProvider.getInstance().getContext();
                            Intrinsics.checkNotNullExpressionValue(eventContext, "getInstance().context");
                            Context appContext = App.getContext();
                            Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
                            // The event bundle reads the theme again: the name and the pkg_name
                            // (logged under key) fall back to empty strings, and source is the
                            // value setupViews stored.
                            AnalyticsManager.EventBundle eventBundle = Analytics.newEventBundle(appContext);
                            Theme currentTheme = (Theme) themeDetailViewModel.theme.getValue();
                            String currentName = currentTheme != null ? currentTheme.name : null;
                            eventBundle.putParam("name", currentName == null ? "" : currentName);
                            if (currentTheme != null) {
                                themePackage = currentTheme.pkg_name;
                            }
                            if (themePackage == null) {
                                themePackage = "";
                            }
                            eventBundle.putParam("key", themePackage);
                            eventBundle.putParam("source", themeDetailViewModel.source);
                            Analytics.logEvent(eventContext, "theme_detail_page", "download", eventBundle);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            // Reached only for ordinals 0 and 1, and the apply is reported with source dialog.
            themeDetailActivity.openTryoutWithSource("dialog");
        }
    }

    /**
     * Hides both the percent bar and its text; the setup-mode card calls it because that card
     * tracks no download.
     */
    public final void hideProgressViews() {
        ProgressBar progressBar = ((ThemeDetailBinding) getBinding()).pbDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbDownloadPercent");
        AppUtils.hideView(progressBar);
        AppCompatTextView percentView = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(percentView, "binding.tvDownloadPercent");
        AppUtils.hideView(percentView);
    }

    @Override
    public final void setupViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Set first because isSetupMode, read just below and in later calls, depends on it.
            this.detailType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
            boolean isSetupMode = isSetupMode();
            themeDetailViewModel.getClass();
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String stringExtra = intent.getStringExtra("key_source");
            if (stringExtra == null) {
                stringExtra = "";
            }
            themeDetailViewModel.source = stringExtra;
            // Key and package come from the first extra present: the Theme, then the Item, then
            // the plain key and package_name extras, and null fields become empty strings. For
            // example, with no Theme and an Item whose key is k and pkgName is null, key is k and
            // packageName is empty.
            String packageName = "";
            String key;
            if (theme != null) {
                key = theme.key;
                if (key == null) {
                    key = "";
                }
                String themePackage = theme.pkg_name;
                if (themePackage != null) {
                    packageName = themePackage;
                }
            } else if (item != null) {
                key = item.key;
                if (key == null) {
                    key = "";
                }
                String itemPackage = item.pkgName;
                if (itemPackage != null) {
                    packageName = itemPackage;
                }
            } else {
                key = intent.getStringExtra("key");
                if (key == null) {
                    key = "";
                }
                String extraPackage = intent.getStringExtra("package_name");
                if (extraPackage != null) {
                    packageName = extraPackage;
                }
            }
            themeDetailViewModel.packageName = packageName;
            themeDetailViewModel.isPreviewing = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Setup mode reports the show without an item and loads nothing, and an empty key only
            // sets the loading flag. Otherwise the show is reported with the item and
            // ThemeDetailLoader runs in the view model's scope, which cancels it when the view
            // model is cleared.
            if (isSetupMode) {
                themeDetailViewModel.reportShow(null);
            } else if (StringUtils.isEmpty(key)) {
                themeDetailViewModel.loadingState.setValue(Boolean.TRUE);
            } else {
                themeDetailViewModel.reportShow(item);
                AppUtil.launchInScope(ViewModelKt.getViewModelScope(themeDetailViewModel), null, new ThemeDetailLoader(themeDetailViewModel, key, null), 3);
            }
        }
        // The splash ad unit is looked up only for the theme detail card, not for the setup card.
        if (!isSetupMode()) {
            AdProvider findConfig = AdRegistry.INSTANCE.findConfig("splash");
            if (findConfig != null) {
                findConfig.findAdUnit(this);
            }
        }
        ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setText("0%");
        // The progress display starts at 0 with its percentage text hidden.
        AppCompatTextView percentView = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(percentView, "binding.tvDownloadPercent");
        AppUtils.hideView(percentView);
    }

    /**
     * Opens the tryout as type 1 with source keyboard and this app's own package name, empty if
     * the platform returns null. It then reports the apply with source dialog and finishes, so
     * backing out of the tryout does not come back here.
     */
    public final void openTryoutKeyboard() {
        String tryoutPackage;
        String packageName = getPackageName();
        if (packageName != null) {
            tryoutPackage = packageName;
        } else {
            tryoutPackage = "";
        }
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", tryoutPackage);
        startActivity(intent);
        ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        themeDetailViewModel.reportApply(applicationContext, "dialog", isSetupMode());
        finish();
    }

    /**
     * Opens the tryout as type 3 for the theme's package and the source stored by setupViews; both
     * must be non-null or checkNotNullParameter throws before anything starts. applySource only
     * labels the reported apply.
     */
    public final void openTryoutWithSource(String applySource) {
        String themePackageName = getThemeDetailViewModel().packageName;
        String source = getThemeDetailViewModel().source;
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        Intrinsics.checkNotNullParameter(source, "source");
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", themePackageName);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel themeDetailViewModel = getThemeDetailViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        themeDetailViewModel.reportApply(applicationContext, applySource, isSetupMode());
        finish();
    }

    /**
     * Every intent built here targets this activity and carries key_source; createIntent also adds
     * the Item, the category name, the position under key_postion and the preview hint.
     */
    public static final class IntentFactory {
        public final Intent createIntent(Context context, Item item, String source, String categoryName, int position, String previewHint) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            Intent intent = createSourceIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        public final Intent createSourceIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }
}
