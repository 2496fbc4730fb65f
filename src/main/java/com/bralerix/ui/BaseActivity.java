package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base of the app's screens; getPageName names the screen for analytics, setupStatusBar styles the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so window setup comes before any content;
        // setupStatusBar runs after.
        initWindow();
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }

    public void setupStatusBar() {}

    /** The screen's root view, or null where the screen has none of its own. */
    public View getRootLayout() {
        return null;
    }

    /**
     * getScreenName calls this, so overriding it renames the screen for both.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Window setup (flags, colours) a screen needs before its content is set. */
    public void initWindow() {}

    public String getScreenName() {
        return getPageName();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** Explains why a permission is needed; the confirm button runs the callback. */
    public void showRationaleDialog(String content, MaterialDialog.SingleButtonCallback callback) {
        new AlertDialog.Builder(this)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onClick(null, DialogAction.POSITIVE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Rx subscriptions a screen keeps to dispose when it closes. */
    public java.util.List<io.reactivex.disposables.Disposable> disposables;
}
