package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.setup.ThemeSetupFragment;
import app.tasks.DispatchTask;
import setup.KeyboardSetupChecker;

/**
 * Keyboard setup: a sheet with step 1 (enable the keyboard in the system settings) and step 2
 * (choose it as the input method). Page 0 is step 1, page 1 step 2. It ends with RESULT_OK once
 * the keyboard is enabled and chosen, or with RESULT_CANCELED when the user closes the sheet.
 */
public class SetupKeyboardActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    private static final String TAG_SHEET = "setup_sheet";
    /** Set while the user is away in the system settings or the input method picker. */
    private boolean waiting;

    public static final class Companion {
        public Intent newIntent(Context context, Bundle extras) {
            Intent intent = new Intent(context, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", extras);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results from the sheet: step1 opens the input method settings and step2 the picker. Any
        // other code cancels, unless the user is away.
        getSupportFragmentManager().setFragmentResultListener("request_code_setup", this, (key, result) -> {
            String code = result.getString("result_code_setup", "");
            if ("result_step1".equals(code)) {
                waiting = true;
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            } else if ("result_step2".equals(code)) {
                waiting = true;
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            } else if (!waiting && !isFinishing()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        // Only on first creation; after recreation the fragment manager restores the sheet.
        if (savedInstanceState == null) {
            // A keyboard that is already enabled goes straight to step 2.
            setPage(KeyboardSetupChecker.isEnabled(this) ? 1 : 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked both on resume and on regaining focus, because the picker is a dialog and
        // closing it may not resume the activity.
        checkSetup();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            checkSetup();
        }
    }

    /** Back from the settings or the picker: done, or on to step 2 once the keyboard is enabled. */
    private void checkSetup() {
        if (!waiting) {
            return;
        }
        // Enabled and chosen, so setup is done.
        if (KeyboardSetupChecker.isKeyboardSetUp(this)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (KeyboardSetupChecker.isEnabled(this)) {
            // waiting is cleared first, so a later resume or focus change does not check again.
            waiting = false;
            getWindow().getDecorView().post(new DispatchTask(this, 0));
        } else {
            waiting = false;
            // Not enabled, so the sheet goes back to step 1.
            setPage(0);
        }
    }

    /** Shows the sheet at the page's step (0: enable, 1: choose). */
    public void setPage(int page) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SHEET);
        // A live sheet is updated in place rather than a second one being shown.
        if (fragment instanceof ThemeSetupFragment && fragment.isAdded() && fragment.getView() != null) {
            ((ThemeSetupFragment) fragment).updateSteps(page + 1);
            return;
        }
        Bundle extras = getIntent().getBundleExtra("extra_bundle");
        // Missing extras give an empty theme name.
        String themeName = extras != null ? extras.getString("name", "") : "";
        ThemeSetupFragment.Companion.getFactory().newInstance(page + 1, themeName).show(getSupportFragmentManager(), TAG_SHEET);
    }
}
