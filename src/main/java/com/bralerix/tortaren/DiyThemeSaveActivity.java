/*
 * Takes the theme from the "theme" extra (a new empty one when it is absent) and pushes its key
 * style, background and default colours into LiveData fields whose observers draw the preview. It
 * also wires the apply and ad-unlock buttons. The view model carries the save state and the exit
 * signal, which the observers registered in setupViews act on. The rewarded provider's listener is
 * added in setupListeners and removed in onDestroy. adRequested ties a tap that had to load the ad
 * to the onAdLoaded or onAdLoadError that ends it.
 */
package com.bralerix.tortaren;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.model.ButtonInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.panda.R;

import org.json.JSONException;

import java.io.File;

import ads.callback.AdLoadListener;
import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import app.listener.ActivityBindingObserver;
import app.observer.ActivityObserver;
import app.observer.ViewObserver;
import app.ui.observers.DispatchObserver;
import base.BindingActivity;
import binding.DiyThemeSaveBinding;
import diy.DiyThemeSaveViewModel;
import preview.PreviewHolder;
import tortaren.ButtonManager;
import tortaren.ColorObserver;
import tortaren.PreviewDrawableObserver;

/**
 * The maker's save screen: a live preview of the theme made, and its apply button, which shows
 * only once the ad unlock is done. Apply saves the theme and makes it the current one.
 */
public final class DiyThemeSaveActivity extends BindingActivity<DiyThemeSaveBinding> implements AdLoadListener {
    public static final int DEFAULT_FLAG = 0;

    public PreviewHolder mPreviewHolder;
    public PreviewHolder previewHolder;
    public CustomTheme2 theme;
    /**
     * Set only when an unlock tap has to load the ad first. onAdLoaded shows the ad only while
     * this is set, so loads begun elsewhere for the same provider show nothing here.
     */
    public boolean adRequested;
    public final MutableLiveData<Drawable> backgroundDrawable = new MutableLiveData<>();
    public final MutableLiveData<Drawable> functionKeysDrawable = new MutableLiveData<>();
    public final MutableLiveData<Integer> dividerColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> functionKeysColor = new MutableLiveData<>();
    /** The chosen key-button style: its key image and its key text colour. */
    public final MutableLiveData<Drawable> keyDrawable = new MutableLiveData<>();
    public final MutableLiveData<Integer> keyTextColor = new MutableLiveData<>();

    /**
     * Sends the theme as a serializable extra under "theme", the key setupViews reads back.
     */
    public static Intent createIntent(Context context, CustomTheme2 theme) {
        return new Intent(context, DiyThemeSaveActivity.class).putExtra("theme", theme);
    }

    /**
     * ViewModelProvider returns the same view model on each call for this activity, so the save
     * state, exit signal and reward all go through one instance.
     */
    public DiyThemeSaveViewModel getViewModel() {
        return new ViewModelProvider(this).get(DiyThemeSaveViewModel.class);
    }

    @Override
    public DiyThemeSaveBinding createBinding() {
        return DiyThemeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
        theme = (CustomTheme2) getIntent().getSerializableExtra("theme");
        if (theme == null) {
            theme = new CustomTheme2();
        }
        mPreviewHolder = previewHolder = new PreviewHolder(getBinding().preview);
        // Observers are registered before any value is set, so each initial value below reaches
        // the preview once the screen is active.
        backgroundDrawable.observe(this, new PreviewDrawableObserver(this, 0));
        functionKeysDrawable.observe(this, new PreviewDrawableObserver(this, 1));
        dividerColor.observe(this, new ColorObserver(this, 0));
        functionKeysColor.observe(this, new ColorObserver(this, 1));
        keyDrawable.observe(this, new ViewObserver(this, 2));
        keyTextColor.observe(this, new DispatchObserver(this, 2));
        // Divider colour 0 is fully transparent; the function keys take the maker's colour
        // resource.
        dividerColor.setValue(0);
        functionKeysColor.setValue(ContextCompat.getColor(this, R.color.maker_function_key));
        if (!TextUtils.isEmpty(theme.buttonId)) {
            try {
                // The style's folder is named by buttonId inside the button download folder; for
                // example, buttonId "b1" reads config.json in folder b1 there. ButtonInfo throws
                // JSONException when that file is missing or lacks an entry.
                ButtonInfo button = new ButtonInfo(new File(ButtonManager.getInstance().getDownloadDir(), theme.buttonId));
                keyDrawable.setValue(Drawable.createFromPath(button.normal.getPath()));
                keyTextColor.setValue(Color.parseColor(button.textColor));
            } catch (JSONException e) {
                // a style whose folder can't be read leaves the preview's keys as they are
            }
        }
        if (!TextUtils.isEmpty(theme.background)) {
            // The load is asynchronous, so backgroundDrawable stays empty until onResourceReady
            // runs, and an apply tap before then passes a null drawable.
            Glide.with(this).load(theme.background).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    backgroundDrawable.setValue(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // APPLY shows the apply button, any other state the ad-unlock controls
        getViewModel().saveState.observe(this, new ActivityBindingObserver(this, 1));
        // after saving, the theme is applied, the try-out screen opens and this one closes
        getViewModel().exit.observe(this, new ActivityObserver(this, 2));
    }

    @Override
    public void setupListeners() {
        getBinding().tvDiyThemeSaveApply.setOnClickListener(v -> getViewModel().save(this, theme, backgroundDrawable.getValue()));
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        if (rewarded != null) {
            rewarded.addListener(this);
        }
        // The unlock shows the rewarded ad; one not loaded yet is loaded first and shown when ready.
        getBinding().tvAdUnlock.setOnClickListener(v -> {
            if (rewarded == null) {
                return;
            }
            // isLoaded is asked with no activity. A ready ad is shown at once; otherwise the
            // spinner stays up until onAdLoaded or onAdLoadError hides it.
            if (rewarded.isLoaded(null)) {
                rewarded.findAdUnit(this);
            } else {
                adRequested = true;
                getBinding().loadingIV.setVisibility(View.VISIBLE);
                rewarded.load(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Looked up again by the same name so the listener added in setupListeners is removed and
        // the provider no longer holds this screen after it closes.
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        if (rewarded != null) {
            rewarded.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(@NonNull String oid) {
        // The flag is cleared before showing, so a second load event for the same tap shows
        // nothing more. The ad is found by the oid passed in, not by name.
        if (adRequested) {
            adRequested = false;
            getBinding().loadingIV.setVisibility(View.GONE);
            AdRegistry.findConfig(oid).findAdUnit(this);
        }
    }

    @Override
    public void onRewardEarned(@NonNull String oid) {
        // A finished rewarded ad is passed to the view model, which drives saveState and so the
        // apply button.
        getViewModel().onRewarded();
    }

    @Override
    public void onAdLoadError(@NonNull String oid, @NonNull String errorMsg) {
        // A failed load ends the pending tap, so a later tap starts a new load.
        adRequested = false;
        getBinding().loadingIV.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadStarted(@NonNull String oid) {
    }

    @Override
    public void onAdShowed(@NonNull String oid) {
    }

    @Override
    public void onAdFailedToShow(@NonNull String oid, @Nullable String errorMsg) {
    }

    @Override
    public void onAdClosed(@NonNull String oid) {
    }
}
