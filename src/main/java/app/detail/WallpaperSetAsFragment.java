/*
 * Shows the wallpaper "set as" choices, an ad and a progress view, and applies the picked image
 * through SetAsRunnable. initViews puts into optionViews the choices this API level allows and
 * shows them. onClick maps the tapped choice to a WallpaperManager flag, or to null for "both" and
 * on old APIs, and calls loadImage. loadImage hides those same optionViews and shows the progress
 * view. It then either loads the "image_url" argument through Glide into a WallpaperLoadTarget or
 * decodes a bundled drawable; both paths end in SetAsRunnable on a new single-thread executor.
 * When hosted in a bottom sheet, the sheet is made transparent and its peek height is raised to
 * the screen height.
 */
package app.detail;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.panda.R;

import ads.AdsManager;

import base.BindingFragment;


import databinding.WallpaperSetAsBinding;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import tasks.SetAsRunnable;

import helper.FloatModeChecker;

public final class WallpaperSetAsFragment extends BindingFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    /**
     * Implemented by the host context to hear about a set-as selection; onAttach picks it up only
     * when the context implements it.
     */
    public interface SetAsListener {
        void onSetAs(@Nullable Integer selection);
    }

    /**
     * Stays null when the attaching context is not a SetAsListener.
     */
    public SetAsListener listener;
    /**
     * Filled by initViews and hidden again by loadImage, so loadImage only hides what initViews
     * added; each initViews call appends without clearing.
     */
    public final ArrayList<View> optionViews = new ArrayList<>();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SetAsListener) {
            this.listener = (SetAsListener) context;
        }
    }

    /**
     * Inflates the layout without attaching it and looks up each required child in a fixed order.
     * missingId always holds the id being looked for, so the first absent view is the one named in
     * the exception; for example, a layout lacking progressBar reports the progressBar resource
     * name.
     */
    @NonNull
    @Override
    public final ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.wallpaper_set_as_fragment, container, false);
        // id of the view that is checked next; reported if it is missing
        int missingId = R.id.adFrame;
        CardView adFrame = (CardView) ViewBindings.findChildViewById(view, R.id.adFrame);
        if (adFrame != null) {
            missingId = R.id.bottomSpace;
            // bottomSpace and topSpace must exist but are not passed to the binding.
            if ((Space) ViewBindings.findChildViewById(view, R.id.bottomSpace) != null) {
                missingId = R.id.progressBar;
                FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(view, R.id.setAsBothDivider);
                    if (setAsBothDivider != null) {
                        missingId = R.id.setAsBothTV;
                        TextView setAsBothTV = (TextView) ViewBindings.findChildViewById(view, R.id.setAsBothTV);
                        if (setAsBothTV != null) {
                            missingId = R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(view,
                                    R.id.setAsLockscreenDivider);
                            if (setAsLockscreenDivider != null) {
                                missingId = R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.setAsLockscreenTV);
                                if (setAsLockscreenTV != null) {
                                    missingId = R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.setAsWallpaperTV);
                                    if (setAsWallpaperTV != null) {
                                        missingId = R.id.topSpace;
                                        if ((Space) ViewBindings.findChildViewById(view, R.id.topSpace) != null) {
                                            missingId = R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(view, R.id.touchView);
                                            if (touchView != null) {
                                                return new WallpaperSetAsBinding((RelativeLayout) view, adFrame,
                                                        progressBar, setAsBothDivider, setAsBothTV,
                                                        setAsLockscreenDivider, setAsLockscreenTV, setAsWallpaperTV,
                                                        touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requests the "native2" ad view into adFrame and shows it, then picks the choices. From API
     * 24 all three choices appear with their dividers; before that only the plain wallpaper choice
     * appears, since the system and lock flags of WallpaperManager exist only from API 24.
     */
    @Override
    public final void initViews() {
        WallpaperSetAsBinding binding = (WallpaperSetAsBinding) this.binding;

        // init ad
        CardView adFrame = binding.adFrame;
        FragmentActivity activity = requireActivity();
        AdsManager adManager = AdsManager.INSTANCE;
        String usagePlacement = "native2";
        adManager.obtainView(adFrame, usagePlacement, null, activity);
        adManager.show(activity, usagePlacement, null);

        // set as options
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            optionViews.add(binding.setAsWallpaperTV);
            optionViews.add(binding.setAsLockscreenDivider);
            optionViews.add(binding.setAsLockscreenTV);
            optionViews.add(binding.setAsBothDivider);
            optionViews.add(binding.setAsBothTV);
        } else {
            optionViews.add(binding.setAsWallpaperTV);
        }
        for (View view : optionViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the three text choices get this fragment as listener; the dividers take no taps.
     */
    @Override
    public final void setClickListeners() {
        WallpaperSetAsBinding binding = (WallpaperSetAsBinding) this.binding;

        binding.setAsWallpaperTV.setOnClickListener(this);
        binding.setAsLockscreenTV.setOnClickListener(this);
        binding.setAsBothTV.setOnClickListener(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This defers the work until after layout: the sheet opens at full screen height.
        view.post(() -> {
            // The posted task can run after the fragment is removed, so it checks again before
            // touching the parent.
            if (isAdded()) {
                try {
                    // BottomSheetBehavior.from throws when the parent is not driven by a
                    // BottomSheetBehavior; the catch below absorbs that.
                    View sheet = (View) view.getParent();
                    // Color 0 is fully transparent, so only the fragment's own content is drawn.
                    sheet.setBackgroundColor(0);
                    BottomSheetBehavior.from(sheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                } catch (Exception e) {
                    // Not in a bottom sheet: nothing to adjust.
                }
            }
        });
    }

    /**
     * FLAG_SYSTEM stands for the wallpaper choice, FLAG_LOCK for the lockscreen choice and null
     * for both; below API 24 every choice passes null. Taps on any other view are ignored.
     */
    @Override
    public final void onClick(@NonNull View v) {
        WallpaperSetAsBinding binding = (WallpaperSetAsBinding) this.binding;

        if (v.equals(binding.setAsWallpaperTV)
            || v.equals(binding.setAsLockscreenTV)
            || v.equals(binding.setAsBothTV)
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (v.equals(binding.setAsWallpaperTV)) {
                    loadImage(WallpaperManager.FLAG_SYSTEM);
                } else if (v.equals(binding.setAsLockscreenTV)) {
                    loadImage(WallpaperManager.FLAG_LOCK);
                } else {
                    loadImage(null);
                }
            } else {
                loadImage(null);
            }
        }
    }

    /**
     * Hides every option so no second choice can be tapped while loading, and shows progressBar,
     * which nothing here hides again. A missing arguments bundle and a missing "image_url" key
     * both lead to the bundled drawable chosen by FloatModeChecker.getImage.
     */
    public final void loadImage(@Nullable Integer selection) {
        // hide the options and show the progress
        for (View view : optionViews) {
            view.setVisibility(View.INVISIBLE);
        }
        WallpaperSetAsBinding binding = (WallpaperSetAsBinding) this.binding;
        binding.progressBar.setVisibility(View.VISIBLE);

        // init load
        BaseBundle arguments = getArguments();
        String imageUrl = null;
        if (arguments != null) {
            imageUrl = arguments.getString("image_url");
        }
        if (imageUrl != null) {
            // Glide delivers the bitmap to WallpaperLoadTarget, which passes this same selection
            // on to SetAsRunnable.
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap().load(imageUrl);
            bitmapRequestBuilder.into(new WallpaperLoadTarget(this, selection));
        } else {
            Resources resources = getResources();
            int placeholderId = FloatModeChecker.getImage(getResources());
            // The decode runs on the calling thread; only the set-as work moves to the executor.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, placeholderId);
            // Same SetAsRunnable arguments as WallpaperLoadTarget uses, without going through
            // Glide.
            Executors.newSingleThreadExecutor().submit(new SetAsRunnable(this, bitmap, selection, 1));
        }
    }

    public static final class Companion {
    }
}
