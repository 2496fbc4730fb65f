package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import app.exitdialog.ExitDialogFragment;

import com.bralerix.ui.detail.WallpaperDetailActivity;

/**
 * Click action chosen by kind: 3 = the internal wallpaper card's apply, 4 = "exit" in the exit dialog, which closes
 * the app's screen.
 */
public final class ApplyOrExitListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ApplyOrExitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind picks the branch and the type target is cast to. A target of another type throws
        // ClassCastException.
        switch (kind) {
            case 3:
                // the internal wallpaper card: its detail, with no wallpaper, sets the bundled image
                WallpaperDetailActivity.Companion.start((Context) target, "internal_wallpaper", null);
                break;
            case 4:
                ((ExitDialogFragment) target).requireActivity().finish();
                break;
            default:
                break;
        }
    }
}
