/*
 * Shows the about screen: a version label, rating and update rows that both open the store page, a
 * privacy row that opens a web page, and a version row that counts taps. Each tap on the version
 * row posts a reset on the handler 500 ms later, so the count only grows while taps follow each
 * other within that window, and onStop removes any pending reset. The tenth tap builds a string of
 * device and build details and, when the log tag is loggable at ERROR, writes it to the log and
 * the clipboard. A developer options row is added to the container only when that preference is
 * set.
 */
package com.bralerix.ui.settings;

import app.util.NetworkUtils;
import app.util.PreferenceHelper;
import app.utils.AppUtils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.panda.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import helper.MarketHelper;
import helper.StatusBarHelper;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the screen's rows; the developer options entry is appended here at runtime.
     */
    public LinearLayoutCompat container;
    /**
     * Version taps counted since the last reset; the tenth tap is the one made while this equals
     * INITIAL_TAP_COUNT + 9.
     */
    public int versionTapCount = INITIAL_TAP_COUNT;
    /**
     * Bound to the looper of the thread that constructs the activity; only used to run the
     * tap-count reset.
     */
    public final Handler handler = new Handler();
    // Starts the tap counting over once the version row is left alone for a moment
    public final Runnable resetTapCountRunnable = () -> versionTapCount = INITIAL_TAP_COUNT;


    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(view ->
                supportFinishAfterTransition());
        container = findViewById(R.id.container);
        LinearLayout aboutRatingBtn = findViewById(R.id.about_rating_btn);
        LinearLayout aboutUpdateBtn = findViewById(R.id.about_update_btn);
        LinearLayout aboutVersionBtn = findViewById(R.id.about_version_btn);
        TextView versionNumTv = findViewById(R.id.version_num_tv);
        TextView versionTextTv = findViewById(R.id.version_text_tv);
        // Joins the app name and the version caption with a single space.
        versionTextTv.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // Version name and code are fixed text here, giving 8.5.0_0224(6), and are not read from
        // the installed package.
        versionNumTv.setText(String.format("%1$s(%2$s)", "8.5.0_0224", String.valueOf(6)));
        aboutRatingBtn.setOnClickListener(this);
        aboutUpdateBtn.setOnClickListener(this);
        aboutVersionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        // Developer options
        if (PreferenceHelper.getBoolean("pref_developer_options", false)) {
            // Built in code rather than in the layout so the row exists only when the preference
            // is true; 56 dp minimum height and 16 dp padding on every side are converted to
            // pixels.
            final AppCompatTextView option = new AppCompatTextView(this);
            option.setText("Developer Options");
            final LinearLayout.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            option.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            option.setMinHeight(app.util3.ActivityLauncher.dpToPx(this, 56.0F));
            int padding = app.util3.ActivityLauncher.dpToPx(this, 16.0F);
            option.setPadding(padding, padding, padding, padding);
            container.addView(option, lp);
            option.setOnClickListener(v -> {
                // Application context only builds the intent; the activity itself starts it, and
                // SINGLE_TOP keeps a developer options screen already on top from being stacked
                // again.
                Context context = v.getContext().getApplicationContext();
                Intent intent = new Intent(context, DeveloperOptionsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a page show each time the screen comes back to the foreground, not only on first
        // creation.
        AppEventLogger.logEvent(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Drops a pending reset so it cannot fire after the screen stops; the count keeps its
        // current value.
        handler.removeCallbacks(resetTapCountRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.about_rating_btn) {
            // Rating and update both open the store page; only the logged event differs.
            MarketHelper.openMarket(this);
            AppEventLogger.logEventWithExtras("about", "mark_comment", "item", null, null);
        } else if (v.getId() == R.id.about_update_btn) {
            MarketHelper.openMarket(this);
            AppEventLogger.logEventWithExtras("about", "update", "item", null, null);
        } else if (v.getId() == R.id.about_version_btn) {
            // On the tenth quick tap the device info goes to the log and the clipboard
            if (versionTapCount == INITIAL_TAP_COUNT + 9) {
                // Reset comes first so the next tap starts a fresh count even if gathering the
                // info throws.
                versionTapCount = INITIAL_TAP_COUNT;
                try {
                    // Any exception while building this string, including from reading the
                    // messaging token result, lands in the catch below, and then nothing is logged
                    // or copied.
                    String deviceInfo = "PackageName = com.ikeyboard.theme.panda\n" +
                            "DeviceUID = " + AppUtils.getDeviceId() + "\n" +
                            "FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + "\n" +
                            "Version = 8.5.0_0224\n" +
                            "VersionCode = 6\n" +
                            "Channel = " + AppUtils.marketName + "\n" +
                            "Kola SDKVersion = 7.3.0.0\n" +
                            "Kola AppKey = " + AppUtils.appId + "\n" +
                            NetworkUtils.getNetworkInfo() + "\n";

                    // Log output and clipboard copy happen only together, and only when this tag
                    // is loggable at ERROR.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        Log.e("KikaTech", "device info: " + deviceInfo);
                        ClipboardManager cManager;
                        cManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Replaces the current clipboard content with the info, under a null
                        // label.
                        cManager.setPrimaryClip(ClipData.newPlainText(null, deviceInfo));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // This tap neither increments the count nor schedules a reset.
                return;
            }
            // Example: taps at 0, 300 and 600 ms bring the count to 3; a pause over 500 ms lets
            // the reset run, so the next tap counts from 1 again.
            versionTapCount++;

            // Removing before posting keeps at most one reset pending, so the 500 ms window
            // restarts from each tap.
            handler.removeCallbacks(resetTapCountRunnable);
            handler.postDelayed(resetTapCountRunnable, 500);
        } else if (v.getId() == R.id.ll_privacy) {
            try {
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                action.setData(Uri.parse("https://www.appsite.example/privacy_en_sticker_kb.html"));
                // Opens the privacy page in whatever app handles viewing the URI; if none does,
                // the exception is only printed.
                action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final String getPageName() {
        // No page name is given to the base class.
        return null;
    }

    @Override
    public final View getRootLayout() {
        // Root view handed to the base class.
        return findViewById(R.id.root_layout);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes with the transition if there is one, then still passes the item to the
            // superclass.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setupStatusBar() {
        // Status bar styling is left to the shared helper.
        StatusBarHelper.apply(this);
    }

    /**
     * Starting and reset value of the version tap count.
     */
    public static final int INITIAL_TAP_COUNT = 0;

}
