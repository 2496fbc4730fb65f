/*
 * Binds two switches to stored keyboard settings. One-handed mode goes through SettingsService's
 * static accessors, and split mode through the instance from ServiceLocator. Each toggle stores
 * the value, then calls ASGuide.refresh.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ikeyboard.theme.panda.R;

import guide.ASGuide;
import locator.ServiceLocator;
import locator.ServiceType;
import settings.SettingsService;

/**
 * The keyboard's settings: one-handed and split layout; a change is saved and the running
 * keyboard lays itself out again.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        SettingsService settings = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        SwitchCompat oneHand = findViewById(R.id.one_hand_switch);
        // Each switch is set before its listener is attached, so showing the stored value neither
        // saves it again nor refreshes.
        oneHand.setChecked(SettingsService.isOneHandMode());
        oneHand.setOnCheckedChangeListener((button, checked) -> {
            SettingsService.setOneHandMode(checked);
            ASGuide.refresh();
        });
        SwitchCompat split = findViewById(R.id.split_switch);
        split.setChecked(settings.isSplitMode());
        split.setOnCheckedChangeListener((button, checked) -> {
            settings.setSplitMode(checked);
            ASGuide.refresh();
        });
    }
}
