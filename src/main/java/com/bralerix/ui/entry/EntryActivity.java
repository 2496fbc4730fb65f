package com.bralerix.ui.entry;

import android.content.Intent;
import android.os.Bundle;

import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.panda.R;

import launch.DeepLinkHandler;
import ui.splash.SplashFragment;

/**
 * The launcher: shows the splash, which hands over the "data" extra and finishes; the main screen follows with the
 * extras this screen was opened with (key_source, from_zallerio, EMOTICONS).
 */
public final class EntryActivity extends BaseActivity implements DeepLinkHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        // On recreation, the fragment manager restores the splash.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.entry_container, new SplashFragment()).commit();
        }
    }

    @Override
    public void handleDeepLink(String data) {
        // The deep link is added on top of the extras the launcher was opened with.
        startActivity(openMain().putExtra("data", data));
    }

    @Override
    public void onNoDeepLink() {
        startActivity(openMain());
    }

    private Intent openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // getExtras is null when the launcher came with no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
    }
}
