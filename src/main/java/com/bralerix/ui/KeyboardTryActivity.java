package com.bralerix.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Try-out entry by type and name (extras "type", "name", "key_locked", "index"): a theme is tried
 * on the try-out keyboard screen, which this opens in its place.
 */
public class KeyboardTryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        // A missing name becomes "". Only name and type are forwarded; key_locked and index are
        // not read here.
        startActivity(TryoutKeyboardActivity.intentFactory.createThemeIntent(this, name != null ? name : "", getIntent().getStringExtra("type")));
        // finish keeps this screen out of the back stack.
        finish();
    }
}
