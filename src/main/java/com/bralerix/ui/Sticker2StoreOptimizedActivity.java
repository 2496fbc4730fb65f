package com.bralerix.ui;

import com.ikeyboard.theme.panda.R;

import app.ui.listener.OptimizedStoreCancelListener;
import app.ui.listener.OptimizedStoreOkListener;

/**
 * The optimized sticker store: the same screen, whose "join group" dialog answers through the optimized listeners.
 */
public class Sticker2StoreOptimizedActivity extends Sticker2StoreActivity {
    @Override
    public void showGroupDialog() {
        // super builds and shows the dialog first; a view keeps one click listener, so these
        // replace the base ones.
        super.showGroupDialog();
        groupDialog.findViewById(R.id.btn_ok).setOnClickListener(new OptimizedStoreOkListener(this));
        groupDialog.findViewById(R.id.btn_cancel).setOnClickListener(new OptimizedStoreCancelListener(this));
    }
}
