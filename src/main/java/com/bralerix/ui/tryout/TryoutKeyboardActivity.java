/*
 * Screen where the user tries a keyboard theme, shown in a chat-like list with a live keyboard
 * preview. Launch intents built by IntentFactory carry a tryout type, package name, source and
 * target; setupViews copies them into fields that getThemeKey, getDisplayName and isTryoutEnabled
 * read later. setupViews then wires the list and toolbar, decides between showing the preview and
 * looking the theme up, and logs an analytics event. setupListeners seeds the view model's list
 * and observers and shows the banner. onResume asks for ads, and appendAd adds a cached native ad
 * row; onDestroy removes the ad and layout listeners again. The preview container is set, resumed
 * and paused only for tryout types 1 and 3.
 */
package com.bralerix.ui.tryout;

import app.util.ActivityUtils;
import app.util.AppUtil;
import app.util.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.permission.ThemeManager;
import app.permission.Theme2;

import base.BindingActivity;

import bf.AssetTheme;

import bg.KeyboardLayoutHelper;

import cf.PackTheme;

import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import app.keyboard.resources.LocalThemeInfo;

import app.ui.listener.DownloadActionListener;

import onlinetheme.OnlineThemeInfo;

import common.CommonUtils;

import setup.KeyboardSetupChecker;

import ad.Ad;
import ad.BannerAd;
import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.listener.ErrorToastObserver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.util3.ActivityLauncher;

import app.tasks.ActivityResultHandler;

import org.greenrobot.eventbus.EventBus;

import app.bootstrap.AppContextProvider;

import databinding.TryoutKeyboardActivityBinding;

import app.observer.ViewObserver;
import app.observer.ViewUpdateObserver;

import analytics.event.AnalyticsManager;

import app.theme.listing.MultipleViewModel;
import app.theme.listing.ParsePackThemeActionBarCoroutine;
import app.theme.listing.TryoutAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import zi.WindowHelper;

import events.EventTracker;

import analytics.Analytics;


/**
 * The type argument makes getBinding() return the binding that createBinding builds, with typed
 * access to each view.
 */
public final class TryoutKeyboardActivity extends BindingActivity<TryoutKeyboardActivityBinding> {
    /**
     * One shared factory; createDefaultIntent and callers outside the class build launch intents
     * through it.
     */
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity is created.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Creates MultipleViewModel on the first getValue, using this activity's ViewModelStore and
     * default factory through the two Function0 helpers. The model is therefore scoped to the
     * activity and reused across configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MultipleViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    /**
     * Default 1 matches the getIntExtra fallback in setupViews. IntentFactory uses 1 (local theme
     * or package), 3 (online), 4 (pack), 5 (asset) and 15 (no theme); only 1 and 3 enable the live
     * preview.
     */
    public int tryoutType = 1;
    /**
     * Empty defaults keep these three fields non-null. setupViews turns missing extras into "" as
     * well.
     */
    public String packageName = "";
    public String source = "";
    public String target = "";
    public final TryoutAdapter adapter = new TryoutAdapter();
    /**
     * Stays null until setupListeners creates it, which is why onDestroy checks it before use.
     */
    public KeyboardLayoutHelper keyboardLayoutHelper;
    /**
     * Posted on the edit text with a 200 ms delay by showPreview.
     */
    public final ShowPreviewRunnable showPreviewRunnable = new ShowPreviewRunnable(this, 10);
    /**
     * Added to the "native4" ad config on resume and removed in onDestroy; a loaded ad joins the
     * list (appendAd).
     */
    public final OidEventListener oidListener = new OidEventListener(this);
    /**
     * Added to keyboardLayoutHelper's listener list in setupListeners.
     */
    public final KeyboardLayoutHelper.KeyboardLayoutListener layoutListener = new KeyboardLayoutHelper.KeyboardLayoutListener() {
        @Override // bg.KeyboardLayoutHelper.KeyboardLayoutListener
        public final void onLayoutShown() {
        }

        @Override // bg.KeyboardLayoutHelper.KeyboardLayoutListener
        public final void onLayoutHidden() {
            Objects.requireNonNull(TryoutKeyboardActivity.this);
        }
    };
    private static final String TAG = "TryoutKeyboardActivity";

    /**
     * Every intent built here carries key_tryout_type and key_source, which are the extras
     * setupViews reads back. Package-based types add key_package_name as well.
     */
    public static final class IntentFactory {
        /**
         * Chooses the tryout type from the theme's runtime class: PackTheme gives 4,
         * LocalThemeInfo gives 1 via createPackageIntent, OnlineThemeInfo gives 3 via
         * createThemeIntent, and AssetTheme gives 5. Anything else gives 15 with an empty package.
         * A null theme fails every instanceof test, so createDefaultIntent ends up with type 15.
         */
        public final Intent createIntent(Context context, String source, Theme2 theme) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (theme instanceof PackTheme) {
                Intent base = createBaseIntent(context, 4, source);
                base.putExtra("key_package_name", ((PackTheme) theme).packageName);
                return base;
            }
            if (!(theme instanceof LocalThemeInfo)) {
                if (theme instanceof OnlineThemeInfo) {
                    String packageName = ((OnlineThemeInfo) theme).packageName;
                    // The intrinsic check throws if the online theme has no package name, instead
                    // of putting a null extra into the intent.
                    Intrinsics.checkNotNullExpressionValue(packageName, "theme.packageName");
                    return createThemeIntent(context, packageName, source);
                }
                if (theme instanceof AssetTheme) {
                    Intent base2 = createBaseIntent(context, 5, source);
                    base2.putExtra("key_package_name", ((AssetTheme) theme).packageName);
                    return base2;
                }
                // Fallback for a null or unrecognised theme: type 15 with an empty package, so
                // setupViews logs the check_out event and skips the theme lookup.
                Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
                intent.putExtra("key_tryout_type", 15);
                intent.putExtra("key_package_name", "");
                Intent putExtra = intent.putExtra("key_source", source);
                Intrinsics.checkNotNullExpressionValue(putExtra, "{\n                    va…source)\n                }");
                return putExtra;
            }
            String str = ((LocalThemeInfo) theme).packageName;
            Intrinsics.checkNotNullExpressionValue(str, "theme.packageName");
            return createPackageIntent(context, str, source);
        }

        /**
         * Type 1 turns on the live preview, so the given package is passed to the keyboard
         * container in setupViews.
         */
        public final Intent createPackageIntent(Context context, String str, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent base = createBaseIntent(context, 1, source);
            base.putExtra("key_package_name", str);
            return base;
        }

        /**
         * Builds the intent directly rather than through createBaseIntent, but puts the same three
         * extras. Type 3 also enables the live preview.
         */
        public final Intent createThemeIntent(Context context, String str, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", str);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Sets no package name; callers add key_package_name when they have one.
         */
        public final Intent createBaseIntent(Context context, int type, String source) {
            Intent intent = new Intent(context, (Class<?>) TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * Passes a null theme and empty source, which gives a type 15 intent.
     */
    public static final Intent createDefaultIntent(Context context) {
        return intentFactory.createIntent(context, "", null);
    }

    /**
     * Guards the keyboardContainer set, resume and pause calls, so other types never touch the
     * live preview.
     */
    public final boolean isTryoutEnabled() {
        return this.tryoutType == 1 || this.tryoutType == 3;
    }

    /**
     * Switches on source: "more_keyboard" returns target, "keyboard" and "diy" return themselves,
     * and anything else returns packageName. Each hash match is confirmed with equals, so an
     * unrelated string with the same hash still falls through to packageName. Example: source
     * "diy" gives "diy", while source "" gives packageName.
     */
    public final String getThemeKey() {
        String themeName;
        String str = this.source;
        int iHashCode = str.hashCode();
        if (iHashCode == -1240639087) {
            if (str.equals("more_keyboard")) {
                themeName = this.target;
                return themeName;
            }
            themeName = this.packageName;
            return themeName;
        }
        if (iHashCode != 99476) {
            if (iHashCode != 503739367) {
                themeName = this.packageName;
                return themeName;
            }
            themeName = "keyboard";
            if (str.equals("keyboard")) {
                return themeName;
            }
            themeName = this.packageName;
            return themeName;
        }
        themeName = "diy";
        if (str.equals("diy")) {
            return themeName;
        }
        themeName = this.packageName;
        return themeName;
    }

    /**
     * Same source switch as getThemeKey, but the fallback is the toolbar's theme name, so it needs
     * the binding and must run after createBinding.
     */
    public final String getDisplayName() {
        String themeName;
        String str = this.source;
        int iHashCode = str.hashCode();
        if (iHashCode == -1240639087) {
            if (str.equals("more_keyboard")) {
                themeName = this.target;
                return themeName;
            }
            themeName = getBinding().toolBar.getThemeName();
            return themeName;
        }
        if (iHashCode != 99476) {
            if (iHashCode != 503739367) {
                themeName = getBinding().toolBar.getThemeName();
                return themeName;
            }
            themeName = "keyboard";
            if (str.equals("keyboard")) {
                return themeName;
            }
            themeName = getBinding().toolBar.getThemeName();
            return themeName;
        }
        themeName = "diy";
        if (str.equals("diy")) {
            return themeName;
        }
        themeName = getBinding().toolBar.getThemeName();
        return themeName;
    }

    @Override
    public final void initWindow() {
        // The super call runs first, then WindowHelper applies its style on top of the base window
        // setup.
        super.initWindow();
        WindowHelper.applyStyle(this);
    }

    /** The tried theme's package (ParsePackThemeActionBarCoroutine reads it). */
    public final String getThemePackageName() {
        return this.packageName;
    }

    /**
     * The first call makes ViewModelLazy create the model; later calls return the same instance.
     */
    public final MultipleViewModel getViewModel() {
        return (MultipleViewModel) this.viewModel.getValue();
    }

    /**
     * Inflates the layout without a parent, then looks up each required child in turn. i always
     * holds the id currently being looked up, so when a lookup returns null the nesting falls
     * through to the throw at the end, which names that id. The root view is cast to
     * ConstraintLayout and passed both as the binding root and as rootLayout, which setupListeners
     * uses.
     */
    @Override // base.BindingActivity
    public final TryoutKeyboardActivityBinding createBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, (ViewGroup) null, false);
        int i = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(viewInflate, R.id.KeyboardContainer);
        if (keyboardPreviewView != null) {
            i = R.id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.adContainer);
            if (frameLayout != null) {
                i = R.id.bgIV;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.bgIV);
                if (appCompatImageView != null) {
                    i = R.id.et_keyboard_try;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, R.id.et_keyboard_try);
                    if (appCompatEditText != null) {
                        i = R.id.flActivate;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.flActivate);
                        if (frameLayout2 != null) {
                            i = R.id.flPreview;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.flPreview);
                            if (frameLayout3 != null) {
                                i = R.id.inputView;
                                View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.inputView);
                                if (viewFindChildViewById != null) {
                                    i = R.id.ivEmojiAction;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivEmojiAction);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.keyPopupTV;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.keyPopupTV);
                                        if (textView != null) {
                                            i = R.id.keyboardBackgroundIV;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.keyboardBackgroundIV);
                                            if (imageView != null) {
                                                i = R.id.keyboardParent;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.keyboardParent);
                                                if (constraintLayout != null) {
                                                    i = R.id.keyboardView;
                                                    KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(viewInflate, R.id.keyboardView);
                                                    if (keyboardView != null) {
                                                        i = R.id.moreOptionIV;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.moreOptionIV);
                                                        if (imageView2 != null) {
                                                            i = R.id.recyclerList;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerList);
                                                            if (recyclerView != null) {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                                                i = R.id.stickerIV;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.stickerIV);
                                                                if (imageView3 != null) {
                                                                    i = R.id.stripeView;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.stripeView);
                                                                    if (frameLayout4 != null) {
                                                                        i = R.id.toolBar;
                                                                        TryToolBarLayout tryToolBarLayout = (TryToolBarLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolBar);
                                                                        if (tryToolBarLayout != null) {
                                                                            i = R.id.tvActivate;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvActivate);
                                                                            if (appCompatTextView != null) {
                                                                                return new TryoutKeyboardActivityBinding(constraintLayout2, keyboardPreviewView, frameLayout, appCompatImageView, appCompatEditText, frameLayout2, frameLayout3, viewFindChildViewById, recyclerView, constraintLayout2, frameLayout4, tryToolBarLayout, appCompatTextView);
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
            }
        }
        // i is the id of the first view that could not be found, turned into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    public TryoutKeyboardActivity() {
        // ActivityResultHandler receives the results of launches made through resultLauncher.
        ActivityResultLauncher<Intent> activityResultLauncherRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncherRegisterForActivityResult, "registerForActivityResul…        }\n        }\n    }");
        this.resultLauncher = activityResultLauncherRegisterForActivityResult;
    }

    @Override // base.BindingActivity
    public final void setupViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means type 1, the same as the field's default.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String stringExtra = intent.getStringExtra("key_package_name");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.packageName = stringExtra;
            String stringExtra2 = intent.getStringExtra("key_source");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.source = stringExtra2;
            String stringExtra3 = intent.getStringExtra("key_target");
            this.target = stringExtra3 != null ? stringExtra3 : "";
        }
        // Only preview-enabled types hand the package to the keyboard preview container.
        if (isTryoutEnabled()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        // Vertical and not reversed, so items appear top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(this.adapter);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed. It reads the package through getThemePackageName, which is already set above.
        AppUtil.launchInScope(lifecycleScope, null, new ParsePackThemeActionBarCoroutine(this, null), 3);
        getBinding().toolBar.updateForThemePackage(this.packageName);
        // An empty package name always goes straight to the preview. Otherwise the preview or
        // theme lookup runs only once the keyboard is set up (isSetupComplete answers "setup
        // needed"): an installed theme shows the preview, and any other one is looked up and
        // selected first.
        if ((this.packageName.length() == 0 ? 1 : 0) != 0) {
            showPreviewIfNeeded();
        } else {
            boolean zIsSetupComplete = KeyboardSetupChecker.isSetupComplete(this);
            boolean zIsInstalled = ThemeManager.Holder.INSTANCE.isInstalled(this.packageName);
            if (!zIsSetupComplete) {
                if (zIsInstalled) {
                    showPreviewIfNeeded();
                } else {
                    checkThemeExists();
                }
            }
        }
        // Hides the soft keyboard before finish, which also runs the "apply" ad lookup in the
        // finish override.
        final class NavigationCallback extends Lambda implements Function0 {
            public NavigationCallback() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                ActivityUtils.hideInputMethod(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        getBinding().toolBar.setNavigationListener(new NavigationCallback());
        getBinding().tvActivate.setOnClickListener(new DownloadActionListener(this, 3));
        // Type 15 (no theme) logs only the check_out_activity_layout event and returns early,
        // skipping the theme_apply_page event and its name and key parameters.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            Analytics.logEvent(this, "check_out_activity_layout", "check_out_activity_layout_kb_open", CommonUtils.createEventBundle(context));
            return;
        }
        Context context2 = App.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
        AnalyticsManager.EventBundle eventBundleCreateEventBundle = CommonUtils.createEventBundle(context2);
        // getDisplayName reads the toolbar, which was updated for the package above, and both it
        // and getThemeKey depend on source having been set from the intent.
        eventBundleCreateEventBundle.putParam("name", getDisplayName());
        eventBundleCreateEventBundle.putParam("key", getThemeKey());
        // "n" is the keyboard's input-method status from ActivityLauncher, sent as a string.
        eventBundleCreateEventBundle.putParam("n", String.valueOf(ActivityLauncher.getInputMethodStatus(this)));
        eventBundleCreateEventBundle.putParam("source", this.source);
        Analytics.logEvent(AppContextProvider.getInstance().getContext(), "theme_apply_page", "show", eventBundleCreateEventBundle);
    }

    /**
     * Hides the preview frame and activate button, then delays the preview by 200 ms through
     * showPreviewRunnable posted on the try edit text.
     */
    public final void showPreview() {
        FrameLayout frameLayout = getBinding().flPreview;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flPreview");
        AppUtils.hideView(frameLayout);
        AppCompatTextView appCompatTextView = getBinding().tvActivate;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvActivate");
        AppUtils.hideView(appCompatTextView);
        getBinding().etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    /**
     * Does nothing when ActivityUtils reports the preview for the edit text as already ready,
     * which avoids re-posting the runnable.
     */
    public final void showPreviewIfNeeded() {
        if (ActivityUtils.isPreviewReady(this, getBinding().etKeyboardTry)) {
            return;
        }
        showPreview();
    }

    /**
     * Tries the lookups in order: installed theme by package, downloaded theme, pack theme scan,
     * then built-in theme, and the first non-null result wins. A found theme is selected before
     * themeExists is set to true; otherwise themeExists becomes false and nothing is selected.
     */
    public final void checkThemeExists() {
        MultipleViewModel viewModel = getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        Theme2 theme = themeManager.findThemeByPackage(packageName);
        if (theme == null) {
            theme = themeManager.findDownloadedTheme(packageName);
        }
        if (theme == null) {
            // Scans the pack themes for the package; the first match becomes the theme.
            Iterator iterator = ((ArrayList) themeManager.getPackThemes()).iterator();
            // The loop stops at the first matching pack theme. With no match theme stays null, so
            // the built-in lookup still runs.
            while (iterator.hasNext()) {
                // Each element is cast to PackTheme before its package name is compared.
                Object next = iterator.next();
                if (Intrinsics.areEqual(((PackTheme) next).packageName, packageName)) {
                    theme = (Theme2) next;
                    break;
                }
            }
        }
        if (theme == null) {
            theme = ThemeManager.Holder.INSTANCE.findBuiltInTheme(packageName);
        }
        MutableLiveData<Boolean> themeExists;
        Boolean exists;
        if (theme == null) {
            themeExists = viewModel.themeExists;
            exists = Boolean.FALSE;
        } else {
            ThemeManager.Holder.INSTANCE.selectTheme(theme);
            themeExists = viewModel.themeExists;
            exists = Boolean.TRUE;
        }
        // setValue delivers the result to themeExists observers straight away and must be called
        // on the main thread, as LiveData requires.
        themeExists.setValue(exists);
    }

    @Override // base.BindingActivity
    public final void setupListeners() {
        // Runs after setupViews has read the extras; it seeds the list that appendAd later
        // extends.
        MultipleViewModel viewModel = getViewModel();
        KeyboardSetupChecker.isSetupComplete(this);
        Objects.requireNonNull(viewModel);
        ArrayList<Multiple> arrayList = new ArrayList<>(2);
        // Current time in 24-hour form, for example "14:05", shown in the title row in the default
        // time zone.
        String str = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(str, "currentTime");
        arrayList.add(new TryoutKeyboardTitle(0, str));
        // Replaces the list with a single title row. The capacity of 2 leaves room for the ad row
        // appendAd may add.
        viewModel.items.setValue(arrayList);
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        int navigationBarHeight = NetworkUtils.getNavigationBarHeight(this);
        // The helper watches the root layout's size, offset by the navigation bar height.
        // onDestroy removes it as a global layout listener, which is how it is detached.
        KeyboardLayoutHelper keyboardLayoutHelper = new KeyboardLayoutHelper(constraintLayout, navigationBarHeight);
        this.keyboardLayoutHelper = keyboardLayoutHelper;
        keyboardLayoutHelper.listeners.add(this.layoutListener);
        // These observers are bound to this activity's lifecycle, so LiveData stops calling them
        // once the activity is destroyed.
        getViewModel().itemsView.observe(this, new ViewUpdateObserver(this, 12));
        getViewModel().emptyView.observe(this, new ViewObserver(this, 8));
        getViewModel().loading.observe(this, ErrorToastObserver.tryoutObserver);
        FrameLayout frameLayout = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        // The banner view is obtained into adContainer before show is called for the same
        // "max_banner" placement.
        AdRegistry.INSTANCE.obtainView(frameLayout, "max_banner", null, this);
        AdRegistry.INSTANCE.show(this, "max_banner", null);
    }

    @Override // base.BindingActivity
    public final String getTag() {
        return TAG;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks for the "native4" and "apply" ads on every resume; a "native4" ad loaded or cached
        // joins the list.
        AdProvider nativeAds = AdRegistry.INSTANCE.findConfig("native4");
        if (nativeAds != null) {
            nativeAds.addListener(oidListener);
        }
        AdRegistry.INSTANCE.show(this, "native4", null);
        // Picks up a "native4" ad that is already cached at resume time, without waiting for a
        // load callback.
        appendAd();
        AdRegistry.INSTANCE.show(this, "apply", null);
        if (isTryoutEnabled()) {
            // Resumes the preview only for types 1 and 3, matching the pause in onPause.
            getBinding().keyboardContainer.resume();
        }
    }

    /** Appends a cached "native4" ad to the list as its ad row, while the list holds none. */
    public final void appendAd() {
        List<Multiple> items = getViewModel().items.getValue();
        AdProvider provider = AdRegistry.INSTANCE.findConfig("native4");
        // Before setupListeners has seeded the list, or without a "native4" config, there is
        // nothing to add to.
        if (items == null || provider == null) {
            return;
        }
        // A list that already holds an ad row is left as is, so repeated resumes and load
        // callbacks add at most one ad.
        for (Multiple item : items) {
            if (item instanceof TryoutKeyboardAd) {
                return;
            }
        }
        Ad ad = provider.getCachedAd();
        // Only a BannerAd is shown; a null cache or any other ad type leaves the list unchanged.
        if (ad instanceof BannerAd) {
            // Copies the list and sets the copy, so observers receive a new value; for example,
            // [title] becomes [title, ad].
            ArrayList<Multiple> list = new ArrayList<>(items);
            list.add(new TryoutKeyboardAd((BannerAd) ad));
            getViewModel().items.setValue(list);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isTryoutEnabled()) {
            // Pauses the preview only for types 1 and 3, matching the resume in onResume.
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public final void onDestroy() {
        // Removes oidListener from the "native4" config so ad callbacks no longer reach this
        // destroyed activity.
        OidEventListener listener = this.oidListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdProvider adProviderFindConfig = AdRegistry.INSTANCE.findConfig("native4");
        if (adProviderFindConfig != null) {
            adProviderFindConfig.removeListener(listener);
        }
        KeyboardLayoutHelper keyboardLayoutHelper = this.keyboardLayoutHelper;
        if (keyboardLayoutHelper != null) {
            // Detaches the layout helper from the root's view tree; the helper stays null if
            // setupListeners never ran.
            keyboardLayoutHelper.view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutHelper);
        }
        // Posts the event through the default EventBus before the base class finishes destroying
        // the activity.
        EventTracker.sendEvent(23, null, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with setEventsEnabled(false) in onStop.
        ActivityLauncher.setEventsEnabled(true);
    }

    @Override
    public final void finish() {
        // Looks up the "apply" ad unit with this activity before the screen closes, covering the
        // toolbar back action and every other call to finish.
        AdProvider adProviderFindConfig = AdRegistry.INSTANCE.findConfig("apply");
        if (adProviderFindConfig != null) {
            adProviderFindConfig.findAdUnit(this);
        }
        super.finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityLauncher.setEventsEnabled(false);
    }

    @Override
    public final void onPostResume() {
        // super.onPostResume runs first, so the preview check below sees the fully resumed
        // activity.
        super.onPostResume();
        // Shows the preview again after each resume once the keyboard is set up and the preview
        // is not ready.
        if (!KeyboardSetupChecker.isSetupComplete(this) && !ActivityUtils.isPreviewReady(this, getBinding().etKeyboardTry)) {
            showPreview();
        }
    }
}
