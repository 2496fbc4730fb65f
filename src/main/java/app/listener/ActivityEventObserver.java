/*
 * A second multi-activity Observer keyed by a type code: 0 reveals the sound enabled view, 1
 * pushes a bitmap drawable into the DIY save preview, 2 updates sticker download progress, 3
 * starts the wallpaper unlock from a popup, and any other value toasts a network error on the
 * theme detail page. Each branch casts both the activity and the observed value, so the type must
 * match both or a ClassCastException follows.
 */
package app.listener;

import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import base.BindingActivity;

import databinding.SoundContentBinding;
import databinding.StickerContentBinding;

import com.ikeyboard.theme.panda.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import preview.PreviewHolder;

public final class ActivityEventObserver implements Observer {
    public final BindingActivity activity;
    public final int type;

    /**
     * type is fixed per instance, so one observer handles only one activity and one kind of value.
     */
    public ActivityEventObserver(BindingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SoundContentActivity soundActivity = (SoundContentActivity) this.activity;
                Boolean enabled = (Boolean) obj;
                int soundFlag = SoundContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(soundActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                // A false value does nothing, so this observer only ever shows the enabled view,
                // never hides it.
                if (enabled) {
                    ((SoundContentBinding) soundActivity.getBinding()).enabledView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DiyThemeSaveActivity diyActivity = (DiyThemeSaveActivity) this.activity;
                Drawable drawable = (Drawable) obj;
                int diyFlag = DiyThemeSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(diyActivity, "this$0");
                // Only BitmapDrawable values reach the preview; null or other drawable types are
                // ignored.
                if (drawable != null && (drawable instanceof BitmapDrawable)) {
                    PreviewHolder previewHolder = diyActivity.previewHolder;
                    // A BitmapDrawable arriving before previewHolder is set throws an
                    // uninitialized property error naming mPreviewHolder.
                    if (previewHolder != null) {
                        previewHolder.setPreview(((BitmapDrawable) drawable).getBitmap());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                        throw null;
                    }
                }
                return;
            case 2:
                Sticker2ContentActivity stickerActivity = (Sticker2ContentActivity) this.activity;
                Integer progress = (Integer) obj;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter(stickerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Same 0 to 100 window as the sound progress: for example 100 sets the text "100%"
                // and then also shows the complete view.
                if (progress.intValue() >= 0 && progress.intValue() < 101) {
                    ((StickerContentBinding) stickerActivity.getBinding()).setProgress(progress);
                    ((StickerContentBinding) stickerActivity.getBinding()).setProgressText(progress + "%");
                }
                if (progress.intValue() == 100) {
                    ((StickerContentBinding) stickerActivity.getBinding()).completeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                WallpaperDetailActivity wallpaperActivity = (WallpaperDetailActivity) this.activity;
                Boolean flag = (Boolean) obj;
                WallpaperDetailActivity.Companion wallpaperCompanion = WallpaperDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                // The Boolean value is ignored; any emission triggers handleUnlock with the source
                // name popup.
                wallpaperActivity.handleUnlock("popup");
                return;
            // Reached by every type other than 0 to 3.
            default:
                ThemeDetailActivity themeActivity = (ThemeDetailActivity) this.activity;
                Boolean dataError = (Boolean) obj;
                ThemeDetailActivity.IntentFactory themeCompanion = ThemeDetailActivity.intentFactory;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
                // Only true shows the toast, a short network error message using the activity as
                // context.
                if (dataError.booleanValue()) {
                    Toast.makeText(themeActivity, R.string.connection_error_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

}
