package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.bralerix.ui.detail.WallpaperDetailActivity;

/**
 * The app's own click listener, made with a kind that picks the branch and the type target is cast to.
 */
public final class m_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // the internal wallpaper card: its detail, with no wallpaper, sets the bundled image
                WallpaperDetailActivity.Companion.start((Context) target, "internal_wallpaper", null);
                break;
            default:
                break;
        }
    }
}
