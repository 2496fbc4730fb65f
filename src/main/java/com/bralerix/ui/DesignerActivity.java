/*
 * Shows one designer taken from the "key_designer" parcelable extra. onCreate sets up the tag
 * list, then subscribes to an Observable built from the extra without a scheduler, so
 * DesignerLoadCallback gets the result before onCreate returns. showDesigner fills the header
 * views and replaces the adapter's items with the designer's tags. Subscriptions held in the
 * inherited disposables list are disposed on destroy.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;

import app.ui.listener.DesignerActivityCallback;
import app.ui.listener.DesignerLoadCallback;
import app.view.DesignerListAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Designer page, opened from the theme content screen with the extra "key_designer": avatar, name,
 * description and the tags of the designer's themes.
 */
public final class DesignerActivity extends BaseActivity {
    public DesignerListAdapter adapter;
    public PopupWindow tagPopup;
    public TextView tagView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer);
        tagView = findViewById(R.id.tagView);
        adapter = new DesignerListAdapter(new DesignerActivityCallback(this));
        RecyclerView list = findViewById(R.id.recyclerList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // RxJava 2 emits no null values, so a missing extra reaches the callback as an error
        // instead of a designer.
        Observable.fromCallable(() -> (Designer) getIntent().getParcelableExtra("key_designer"))
                .subscribe(new DesignerLoadCallback(this));
    }

    public void showDesigner(Designer designer) {
        ((TextView) findViewById(R.id.designerName)).setText(designer.name);
        ((TextView) findViewById(R.id.descTV)).setText(designer.description);
        Glide.with(this).load(designer.icon).placeholder(R.drawable.placeholder_avatar).into((ImageView) findViewById(R.id.ivAvatar));
        // Clearing first makes a repeated call replace the tags rather than add to them.
        adapter.items.clear();
        adapter.items.addAll(designer.tags);
        adapter.notifyDataSetChanged();
    }

    /** Shows the chosen tag above the list. */
    public void onTagSelected(String tag) {
        tagView.setText(tag);
    }

    @Override
    protected void onDestroy() {
        // The list is null unless something filled it; each held subscription is disposed before
        // the activity is torn down.
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
        }
        super.onDestroy();
    }

    /** Tag popup rows report a chosen tag through it (app.ui.listener.ClickDispatcher kind 0). */
    public static final class TagObserver {
        public final DesignerActivity outer;

        public TagObserver(DesignerActivity outer) {
            this.outer = outer;
        }
    }
}
