package com.bralerix.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens; getPageName names the screen for analytics.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
