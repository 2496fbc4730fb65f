package com.bralerix.tortaren;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;

import java.util.List;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import app.callbacks.StickerListCallback;
import creator.ButtonPanel;
import creator.CreatorActivityListener;
import databinding.ActivityTortaRenBinding;
import editor.TortaRenEditor;
import preview.PreviewHolder;
import quadafen.BackgroundFragment;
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
        void onBlurFinish(Bitmap bitmap);
    }

    public ActivityTortaRenBinding binding;
    public CustomTheme2 theme = new CustomTheme2();
    public TortaRenEditor editor;
    public PreviewHolder previewHolder;
    public ButtonPanel buttonPanel;

    public static Intent createIntent(Context context, String source) {
        return new Intent(context, TortaRenActivity.class).putExtra("source", source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTortaRenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previewHolder = new PreviewHolder(binding.preview);
        editor = new TortaRenEditor(new CreatorActivityListener(this));
        binding.effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.effectList.setAdapter(editor.effectAdapter);
        buttonPanel = new ButtonPanel(this);
        binding.buttonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.buttonList.setAdapter(buttonPanel);
        loadLists();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.background_container, new BackgroundFragment()).commitNow();
        }
        binding.btnSave.setOnClickListener(v -> onExitDialogAction());
        binding.getRoot().post(new ThemeApplyTask(this, theme));
        CustomThemeEvents.trackCustomized(getApplication(), getIntent().getStringExtra("source"));
    }

    /** Fills the style panel and the effect picker ("no effect" first) from the server. */
    private void loadLists() {
        editor.effectAdapter.items.add(ButtonEffectManager.getInstance().defaultItem);
        TaskExecutors.DEFAULT.execute(() -> {
            List<ButtonItem> buttons = ButtonPanel.loadButtons();
            List<ButtonEffectItem> effects = TortaRenEditor.loadEffects();
            runOnUiThread(() -> {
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

    /** Makes url (remote, asset or a saved crop) the theme's background and shows it. */
    public void applyBackground(String url) {
        theme.background = url;
        Glide.with(this).load(url).into(binding.previewBackground);
    }

    /** Blurs the preview background by blur pixels and shifts its brightness by brightness (-255..255). */
    public void applyBackgroundEffect(float blur, int brightness) {
        theme.blur = blur;
        theme.brightness = brightness;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        binding.previewBackground.setColorFilter(new ColorMatrixColorFilter(matrix));
        if (Build.VERSION.SDK_INT >= 31) {
            binding.previewBackground.setRenderEffect(blur > 0 ? RenderEffect.createBlurEffect(blur, blur, Shader.TileMode.CLAMP) : null);
        }
    }

    /** Leaves the maker for the save screen. */
    public void onExitDialogAction() {
        if (binding.buttonEffect != null) {
            theme.effectId = binding.buttonEffect.getId();
        }
        startActivity(DiyThemeSaveActivity.createIntent(this, theme));
    }

    /** Back asks to save the theme made so far (the save screen) or to leave the maker. */
    @Override
    public void onBackPressed() {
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
        finish();
    }
}
