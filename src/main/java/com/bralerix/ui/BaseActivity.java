package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens; getPageName names the screen for analytics, setupStatusBar styles the status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }

    public void setupStatusBar() {}

    /** The screen's root view, or null where the screen has none of its own. */
    public View getRootLayout() {
        return null;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }
}
