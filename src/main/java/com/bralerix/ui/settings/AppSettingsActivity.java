/*
 * Shows the settings menu as a list: the view model's item list is observed through
 * ActivityBindingObserver and taps on items come back through ItemConsumer. ItemConsumer
 * dispatches on each item's type code; the dictionary, language and keyboard settings entries
 * first call startKeyboardSetupIfNeeded, which opens the keyboard setup screen and skips the
 * entry's own action while the keyboard is not set up. The about, help, share and feedback entries
 * act without that check. The view model is created lazily from this activity's store and default
 * factory, supplied by the two getter classes.
 */
package com.bralerix.ui.settings;

import app.listener.ActivityBindingObserver;
import app.permission.Theme2;
import app.permission.ThemeManager;
import app.settings.SettingsAdapter;
import app.settings.SettingsItem;
import app.settings.SettingsViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.panda.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import kotlin.Unit;

import databinding.ActivityAppSettingsBinding;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import keyboard.KeyboardSettings;

import lang.LanguageManager;

import setup.KeyboardSetupChecker;

public final class AppSettingsActivity extends BindingActivity {

    /**
     * Shared helper for starting this screen from any context.
     */
    public static final Navigator navigator = new Navigator();
    /**
     * Created only on the first getValue(), scoped to this activity's ViewModelStore and built
     * with its default factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreGetter(this),
            new DefaultFactoryGetter(this));
    public final SettingsAdapter adapter = new SettingsAdapter();
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity starts; the result itself is ignored.
     */
    public final ActivityResultLauncher<Intent> setupLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    activityResult -> {
                    });

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to LinearLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // i tracks the ID being checked so the exception below names whichever view is missing.
        int i = R.id.recycler_list1;
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recycler_list1);
        if (recyclerView != null) {
            i = R.id.tool_bar;
            Toolbar toolbar = ViewBindings.findChildViewById(inflate, R.id.tool_bar);
            if (toolbar != null) {
                return new ActivityAppSettingsBinding((LinearLayout) inflate, recyclerView, toolbar);
            }
        }
        // Reached when either child is absent; a missing toolbar, for example, reports the
        // tool_bar resource name because i was updated before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // base.BindingActivity
    public final void setupViews() {
        ((ActivityAppSettingsBinding) getBinding()).recyclerList1.setAdapter(adapter);
        ((ActivityAppSettingsBinding) getBinding()).toolBar.setNavigationOnClickListener(view -> supportFinishAfterTransition());
    }

    @Override // base.BindingActivity
    public final void setupListeners() {
        ((SettingsViewModel) viewModel.getValue()).getItemsView().observe(this,
                new ActivityBindingObserver(this, 3));
        // Item taps are routed to ItemConsumer.
        adapter.onItemClick = new ItemConsumer();
    }

    /**
     * Returns true when the keyboard is not set up and the setup screen was launched instead, so
     * callers skip their own action; returns false when nothing was launched.
     */
    public final boolean startKeyboardSetupIfNeeded() {
        if (!KeyboardSetupChecker.isKeyboardSetUp(this)) {
            Theme2 theme = ThemeManager.Holder.instance.currentTheme;
            // A null theme or null fields become empty strings, so the event bundle always
            // receives non-null values.
            String packageName = theme != null ? theme.packageName : null;
            if (packageName == null) {
                packageName = "";
            }
            String source = theme != null ? theme.source : null;
            Bundle b = app.util3.ActivityLauncher.createEventBundle("settings",
                    packageName,
                    source != null ? source : "");
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", b);
            // Launch goes through the registered launcher, whose result is ignored.
            app.util3.ActivityLauncher.tryLaunch(setupLauncher, intent);
            return true;
        }
        return false;
    }

    /**
     * Click handler for settings items; as a Kotlin one-argument function it always returns Unit.
     */
    final class ItemConsumer extends Lambda implements Function1 {
        ItemConsumer() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            SettingsItem item = (SettingsItem) obj;
            AppSettingsActivity activity = AppSettingsActivity.this;
            // Type codes: 1 user dictionary, 3 language, 5 keyboard settings, 6 feedback, 7 help,
            // 9 about, 11 share; any other code does nothing.
            int i = item.type;
            if (i != 1) {
                if (i == 3) {
                    // The language chooser opens only when setup is not needed and a current
                    // language exists; otherwise nothing is logged either.
                    if (!activity.startKeyboardSetupIfNeeded() && LanguageManager.instance.currentLanguage != null) {
                        Intent intent2 = new Intent();
                        intent2.setClass(activity, LanguageChooserActivity.class);
                        intent2.setFlags(337641472);
                        activity.startActivity(intent2);
                        AppEventLogger.logEvent(activity, "app_menu", "language", "item");
                    }
                } else if (i == 5) {
                    if (!activity.startKeyboardSetupIfNeeded()) {
                        // If keyboard settings are not loaded, a toast is shown instead, but the
                        // settings event is still logged.
                        if (KeyboardSettings.isLoaded()) {
                            activity.startActivity(new Intent(activity, SettingsActivity.class));
                        } else {
                            activity.showToast(R.string.setting_load_failed);
                        }
                        AppEventLogger.logEvent(activity, "app_menu", "settings", "item");
                    }
                } else if (i != 6) {
                    if (i != 11) {
                        if (i == 9) {
                            activity.startActivity(new Intent(activity, AboutActivity.class));
                            AppEventLogger.logEvent(activity, "app_menu", "about", "item");
                        } else if (i == 7) {
                            // The help URL carries the UI language from this configuration, the
                            // country, version 6, the device maker and type=faq.
                            Locale locale = activity.getResources().getConfiguration().locale;
                            StringBuilder builder = new StringBuilder("https://api.keyboardapp.example/assets/getAssets?packageName=")
                                    .append("com.neon.led.theme.keyboard").append("&lang=")
                                    .append(locale.getLanguage()).append("&country=");
                            // falls back to US when the country can't be read
                            String country = "US";
                            try {
                                // Country comes from the default locale while language comes from
                                // the resources configuration, so the two can differ.
                                country = Locale.getDefault().getCountry();
                            } catch (Exception e) {
                            }
                            String url = builder.append(country)
                                    .append("&version=6&phone=").append(Build.MANUFACTURER).append("&type=faq").toString();
                            String title = activity.getString(R.string.title_faq);
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                            AppEventLogger.logEvent(activity, "app_menu", "help", "item");
                        }
                    } else {
                        try {
                            // Share text is the formatted share string followed directly by the
                            // store listing link.
                            String string = activity.getString(R.string.about_share_content, activity.getString(com.kika.modulesystem.R.string.app_name)) + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.panda";
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", string);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The chooser is titled with the about title; a failure is only
                            // printed, and the share event is logged either way.
                            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.title_about)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppEventLogger.logEvent(activity, "app_menu", "share", "item");
                    }
                } else {
                    // Builds a mail to the configured address with the feedback subject and an
                    // empty body; the event is logged even when no mail app handles it.
                    String email = activity.getString(R.string.email);
                    String subject = activity.getString(R.string.title_feedback);
                    try {
                        Uri uri = Uri.parse("mailto:" + email);
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", "");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // no mail app to handle the intent
                    }
                    AppEventLogger.logEvent(activity, "app_menu", "feedback", "item");
                }
            } else if (!activity.startKeyboardSetupIfNeeded()) {
                Intent intent = new Intent();
                // Opens the system user dictionary settings in a new task.
                intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                AppEventLogger.logEvent(activity, "app_menu", "personal_dictionary", "item");
            }
            // Every branch, including unknown type codes, ends here.
            return Unit.INSTANCE;
        }
    }

    public static final class Navigator {
        public final void start(Context context) {
            // Starts the settings screen from the given context with no extras or flags.
            context.startActivity(new Intent(context, AppSettingsActivity.class));
        }
    }
}
