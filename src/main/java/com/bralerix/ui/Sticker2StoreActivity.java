/*
 * Hosts the store's list page in a container and offers a join-group dialog. The list fragment is
 * added on first creation only. The join button builds the dialog and hands this activity to the
 * OK and cancel listener objects. groupDialog and groupUrl are public, so those listeners and
 * subclasses can reach them; the optimized store overrides showGroupDialog and re-wires both
 * buttons after this method returns.
 */
package com.bralerix.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ikeyboard.theme.panda.R;

import app.ui.listener.StoreCancelClickListener;
import app.ui.listener.StoreOkClickListener;
import sticker.StickerListFragment;

/**
 * The sticker store: its "all" page (StickerListFragment, with the create button); its "join
 * group" dialog opens the group's page (groupUrl, "key_group_url").
 */
public class Sticker2StoreActivity extends BaseActivity {
    public Dialog groupDialog;
    public String groupUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker2_store);
        // Null when the launching intent carries no "key_group_url" extra.
        groupUrl = getIntent().getStringExtra("key_group_url");
        // After recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            StickerListFragment page = new StickerListFragment();
            Bundle args = new Bundle();
            args.putString("page_name", "sticker2_store_all");
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.sticker_store_container, page).commit();
        }
        findViewById(R.id.join_group_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroupDialog();
            }
        });
    }

    public void showGroupDialog() {
        // Each call builds a new Dialog and replaces the reference in groupDialog; subclasses read
        // this field right after super returns.
        groupDialog = new Dialog(this);
        groupDialog.setContentView(R.layout.dialog_sticker2_store_group);
        groupDialog.findViewById(R.id.btn_ok).setOnClickListener(new StoreOkClickListener(this));
        groupDialog.findViewById(R.id.btn_cancel).setOnClickListener(new StoreCancelClickListener(this));
        groupDialog.show();
    }
}
