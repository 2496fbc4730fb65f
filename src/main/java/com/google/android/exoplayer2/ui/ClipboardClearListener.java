package com.google.android.exoplayer2.ui;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import event.EventMsg;

/**
 * The app's own click listener, made with a kind that picks the branch and the type target is cast to.
 */
public final class ClipboardClearListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClipboardClearListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 does anything; every other kind is ignored.
        switch (kind) {
            case 1:
                // the floating clipboard bar's clear icon clears every saved item (EventMsg 38)
                EventBus.getDefault().post(new EventMsg(38, null));
                break;
            default:
                break;
        }
    }
}
