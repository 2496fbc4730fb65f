package com.bralerix.tortaren;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.List;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import app.callbacks.StickerListCallback;
import app.theme.BlurBitmapTask;
import creator.ButtonPanel;
import creator.CreatorActivityListener;
import databinding.ActivityTortaRenBinding;
import editor.TortaRenEditor;
import preview.PreviewHolder;
import quadafen.BackgroundFragment;
import sound.SoundListFragment;
import tortaren.ButtonEffectManager;
import tortaren.CustomThemeEvents;
import tortaren.ThemeApplyTask;
import utils.TaskExecutors;

/**
 * The theme maker: a keyboard preview over the background picker. A picked background shows in
 * the preview; Save goes on to the save screen with the theme made so far.
 */
public final class TortaRenActivity extends BaseActivity {
    /** Told when a blurred copy of the background is ready. */
    public interface Callback {
        /**
         * Receives the blurred copy of the background.
         */
        void onBlurFinish(Bitmap bitmap);
    }

    public ActivityTortaRenBinding binding;
    /**
     * Picks are collected in this one object, which ThemeApplyTask and the save screen both
     * receive.
     */
    public CustomTheme2 theme = new CustomTheme2();
    public TortaRenEditor editor;
    public PreviewHolder previewHolder;
    public ButtonPanel buttonPanel;
    /** The picked background as loaded, before blur and brightness. */
    public Bitmap backgroundBitmap;

    public static Intent createIntent(Context context, String source) {
        return new Intent(context, TortaRenActivity.class).putExtra("source", source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTortaRenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previewHolder = new PreviewHolder(binding.preview);
        CreatorActivityListener listener = new CreatorActivityListener(this);
        editor = new TortaRenEditor(listener);
        editor.soundAdapter.listener = listener;
        binding.soundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.soundList.setAdapter(editor.soundAdapter);
        binding.effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.effectList.setAdapter(editor.effectAdapter);
        buttonPanel = new ButtonPanel(this);
        binding.buttonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.buttonList.setAdapter(buttonPanel);
        loadLists();
        // After a recreate the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.background_container, new BackgroundFragment()).commitNow();
        }
        binding.btnSave.setOnClickListener(v -> onExitDialogAction());
        // Posted, so it runs on the main thread after onCreate has returned.
        binding.getRoot().post(new ThemeApplyTask(this, theme));
        binding.blurBar.setOnSeekBarChangeListener(effectBarListener);
        binding.brightnessBar.setOnSeekBarChangeListener(effectBarListener);
        CustomThemeEvents.trackCustomized(getApplication(), getIntent().getStringExtra("source"));
    }

    /** A move of the blur (0..25 pixels) or brightness bar (-100..100 around its middle) is kept in the theme and shown. */
    private final SeekBar.OnSeekBarChangeListener effectBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Both bars are read whichever one moved, so the theme always holds both values.
            // Brightness progress 0..200 maps to -100..100: for example 150 gives +50, and the
            // middle (100) gives 0.
            theme.blur = binding.blurBar.getProgress();
            theme.brightness = binding.brightnessBar.getProgress() - 100;
            binding.getRoot().post(new ThemeApplyTask(TortaRenActivity.this, theme));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /** Fills the style panel, the effect picker ("no effect" first) and the key sounds from the server. */
    private void loadLists() {
        // "No effect" is added here, before the background load, so it always comes first in the
        // list.
        editor.effectAdapter.items.add(ButtonEffectManager.getInstance().defaultItem);
        // The lists load off the main thread. The adapters are only changed in the runOnUiThread
        // block.
        TaskExecutors.DEFAULT.execute(() -> {
            List<ButtonItem> buttons = ButtonPanel.loadButtons();
            List<ButtonEffectItem> effects = TortaRenEditor.loadEffects();
            List<Sound> sounds;
            try {
                // A failed sound load is treated as no sounds; the button styles and effects still
                // show.
                sounds = SoundListFragment.Companion.loadSounds();
            } catch (Exception e) {
                sounds = null;
            }
            // An effectively final copy is needed for the lambda.
            List<Sound> loadedSounds = sounds;
            runOnUiThread(() -> {
                // A list that is null leaves its adapter unchanged.
                if (loadedSounds != null) {
                    editor.soundAdapter.sounds.addAll(loadedSounds);
                    editor.soundAdapter.notifyDataSetChanged();
                }
                if (buttons != null) {
                    buttonPanel.items.addAll(buttons);
                    buttonPanel.notifyDataSetChanged();
                }
                if (effects != null) {
                    editor.effectAdapter.items.addAll(effects);
                    editor.effectAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    /** Makes url (remote, asset or a saved crop) the theme's background and shows it with the theme's blur and brightness. */
    public void applyBackground(String url) {
        // The URL is stored before the image loads, so the theme keeps it even if the load fails.
        theme.background = url;
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The unfiltered bitmap is kept as the source for every later blur.
                backgroundBitmap = resource;
                binding.previewBackground.setImageBitmap(resource);
                new ThemeApplyTask(TortaRenActivity.this, theme).run();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Once Glide clears the resource it must not be used, so the blur step skips it.
                backgroundBitmap = null;
            }
        });
    }

    /** Blurs the preview background by blur pixels (off the main thread) and shifts its brightness by brightness (-255..255). */
    public void applyBackgroundEffect(float blur, int brightness) {
        theme.blur = blur;
        theme.brightness = brightness;
        // The filter applies to whatever bitmap is shown, blurred or not.
        binding.previewBackground.setColorFilter(brightnessFilter(brightness));
        if (backgroundBitmap != null) {
            // Each blur starts from the original bitmap, so repeated moves don't compound. The
            // cast truncates: a blur of 2.7 blurs by 2.
            new BlurBitmapTask(this, backgroundBitmap, 1f, (int) blur, bitmap -> binding.previewBackground.setImageBitmap(bitmap)).execute();
        }
    }

    /** Adds brightness (-255..255) to each colour channel. */
    public static ColorMatrixColorFilter brightnessFilter(int brightness) {
        // Only R, G and B get the offset; alpha is unchanged. Results clamp to 0..255, so with 50
        // a channel of 100 becomes 150 and one of 230 becomes 255.
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0}));
    }

    /** Leaves the maker for the save screen. */
    public void onExitDialogAction() {
        // When buttonEffect is null, effectId keeps whatever it had.
        if (binding.buttonEffect != null) {
            theme.effectId = binding.buttonEffect.getId();
        }
        // the key sound the picker shows as chosen, tapped or not
        theme.sound = editor.soundAdapter.selectedName;
        // Intent extras are marshalled, so changes made here after this call don't reach the save
        // screen.
        startActivity(DiyThemeSaveActivity.createIntent(this, theme));
    }

    /** Back asks to save the theme made so far (the save screen) or to leave the maker. */
    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the maker without this dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.maker_exit_message)
                .setPositiveButton(R.string.maker_save, (dialog, which) -> new StickerListCallback(this).onClick(null, DialogAction.POSITIVE))
                .setNegativeButton(R.string.exit_app_exit, (dialog, which) -> leaveUnsaved())
                .show();
    }

    /** The exit button: the "apply" ad shows where one is configured, then the maker closes. */
    private void leaveUnsaved() {
        AdProvider adProvider = AdRegistry.INSTANCE.findConfig("apply");
        if (adProvider != null) {
            adProvider.findAdUnit(this);
        }
        AppEventLogger.reportEvent("custom_exit_pop", "click", "item", null);
        // The maker closes right after the ad is asked for.
        finish();
    }
}
