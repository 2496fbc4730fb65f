/*
 * A third LiveData Observer, switched on type, that pushes emitted values into views of the screen
 * stored in target. According to the type, it sets the font preview text, emoticon download
 * progress, DIY key backgrounds, the crop bitmap, sticker action buttons, a theme list's error
 * page, the designer credit, or the download dialog's finished look. Any type above 7 asks the
 * tryout keyboard screen to show its preview. Each branch casts both target and the emitted value
 * to the classes it expects, so type and target must be paired correctly when the observer is
 * created.
 */
package app.observer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.sticker.StickerState;
import app.theme.detail.ThemeDownloadDialogFragment;
import app.theme.home.ThemeHomeFragment2;
import app.utils.AppUtils;

import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import databinding.CoolFontBinding;
import databinding.DownloadProgressBinding;
import databinding.EmoticonContentBinding;
import binding.ImageCropBinding;
import databinding.RecyclerBinding;
import databinding.StickerContentBinding;
import databinding.ThemeContentBinding;

import preview.PreviewHolder;

public final class ViewObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewObserver(Object obj, int observerType) {
        this.type = observerType;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // condition is reused across branches with different meanings: in-range progress for type
        // 1, a blank designer for type 6, and the preview flag in the default branch.
        boolean condition;
        int stateIndex;
        // The index starts at 0 for the key loop in type 2.
        int keyIndex = 0;
        switch (this.type) {
            case 0:
                ZalleRioContentActivity zalleRioContentActivity = (ZalleRioContentActivity) this.target;
                String text = (String) obj;
                int zalleRioFlag = ZalleRioContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zalleRioContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(text, "content");
                // Blank text, including whitespace-only text, keeps the previous content. A null
                // string has already thrown at the check above.
                if (!StringsKt.isBlank(text)) {
                    ((CoolFontBinding) zalleRioContentActivity.getBinding()).contentText.setText(text);
                    return;
                }
                return;
            case 1:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                Integer progress = (Integer) obj;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                int intValue = progress.intValue();
                // Progress is shown only from 0 to 100 inclusive. For example, 100 passes, while
                // 101 or -1 leaves the bar and label unchanged.
                if (intValue < 0 || intValue >= 101) {
                    condition = false;
                } else {
                    condition = true;
                }
                // The label is the number followed by a percent sign, so a progress of 42 shows
                // "42%".
                if (condition) {
                    ((EmoticonContentBinding) emoticonContentActivity.getBinding()).setProgress(progress);
                    ((EmoticonContentBinding) emoticonContentActivity.getBinding()).setProgressText(progress + "%");
                }
                // At exactly 100 the apply button is revealed. Nothing in this branch hides it
                // again.
                if (progress.intValue() == 100) {
                    ((EmoticonContentBinding) emoticonContentActivity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                Drawable drawable = (Drawable) obj;
                int diyFlag = DiyThemeSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                // A null drawable is ignored. Otherwise every key view in the preview holder
                // receives the same drawable object.
                if (drawable != null) {
                    PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                    if (previewHolder != null) {
                        View[] keys = previewHolder.keys;
                        Intrinsics.checkNotNullExpressionValue(keys, "mPreviewHolder.keys");
                        int length = keys.length;
                        while (keyIndex < length) {
                            keys[keyIndex].setBackground(drawable);
                            keyIndex++;
                        }
                        return;
                    }
                    // This is reached when the preview holder field was never set, and it throws
                    // the uninitialised-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                    throw null;
                }
                return;
            case 3:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                int cropIndex = ImageCropActivity.unusedIndex;
                // The bitmap is handed to the crop view as it is, including null.
                Intrinsics.checkNotNullParameter(imageCropActivity, "this$0");
                ((ImageCropBinding) imageCropActivity.getBinding()).cropView.setImageBitmap(bitmap);
                return;
            case 4:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                StickerState state = (StickerState) obj;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter(sticker2ContentActivity, "this$0");
                if (state == null) {
                    stateIndex = -1;
                } else {
                    stateIndex = Sticker2ContentActivity.WhenMappings.$SwitchMap$app$sticker$StickerState[state.ordinal()];
                }
                // Index 1 shows unlock, 2 shows download and 3 shows apply, and each then reaches
                // the shared line that clears applied. Index 4 marks the sticker applied, hides
                // the buttons and the progress layout, swaps the action background, and makes icon
                // and hint INVISIBLE so they keep their layout space. A null state or any other
                // index returns with no change.
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            if (stateIndex == 4) {
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).setApplied(true);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).progressLayout.setVisibility(View.GONE);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).actionContainer.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).actionIcon.setVisibility(View.INVISIBLE);
                                ((StickerContentBinding) sticker2ContentActivity.getBinding()).actionHint.setVisibility(View.INVISIBLE);
                                return;
                            }
                            return;
                        }
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                    } else {
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.VISIBLE);
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((StickerContentBinding) sticker2ContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                    }
                } else {
                    ((StickerContentBinding) sticker2ContentActivity.getBinding()).unlockButton.setVisibility(View.VISIBLE);
                    ((StickerContentBinding) sticker2ContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                    ((StickerContentBinding) sticker2ContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                }
                ((StickerContentBinding) sticker2ContentActivity.getBinding()).setApplied(false);
                return;
            case 5:
                ThemeHomeFragment2.Factory factory = ThemeHomeFragment2.FACTORY;
                ThemeHomeFragment2 themeHomeFragment2 = (ThemeHomeFragment2) this.target;
                Boolean isVisible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(themeHomeFragment2, "this$0");
                StatusPageView statusPageView = ((RecyclerBinding) themeHomeFragment2.binding).statusPage;
                Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
                // A null flag has already thrown above. The Boolean is passed on as it is to
                // toggle the status page's error view.
                statusPageView.setErrorVisible(isVisible);
                return;
            case 6:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                String designer = (String) obj;
                int defaultIndex = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                ((ThemeContentBinding) themeContentActivity.getBinding()).designerPlaceholder.setVisibility(View.GONE);
                if (designer != null && !StringsKt.isBlank(designer)) {
                    condition = false;
                } else {
                    condition = true;
                }
                // Only a non-blank name is written, formatted through the theme_designer_name
                // string resource. Otherwise the name view keeps whatever text it had.
                if (!condition) {
                    ((ThemeContentBinding) themeContentActivity.getBinding()).designerName.setText(themeContentActivity.getString(R.string.theme_designer_name, designer));
                    return;
                }
                return;
            case 7:
                ThemeDownloadDialogFragment themeDownloadDialogFragment = (ThemeDownloadDialogFragment) this.target;
                // Only the arrival of a value matters here. The Unit carries no data and marks the
                // download as finished.
                Unit result = (Unit) obj;
                ThemeDownloadDialogFragment.Companion downloadCompanion = ThemeDownloadDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(themeDownloadDialogFragment, "this$0");
                View completeView = ((DownloadProgressBinding) themeDownloadDialogFragment.binding).ivDownloadComplete;
                Intrinsics.checkNotNullExpressionValue(completeView, "binding.ivDownloadComplete");
                // The finished layout shows the completion icon and the action text, and hides the
                // spinner, the percent bar and the percent label through AppUtils.hide.
                completeView.setVisibility(View.VISIBLE);
                ProgressBar loadingBar = ((DownloadProgressBinding) themeDownloadDialogFragment.binding).loadingBar;
                Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
                AppUtils.hide(loadingBar);
                ProgressBar progressBar = ((DownloadProgressBinding) themeDownloadDialogFragment.binding).pbDownloadPercent;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbDownloadPercent");
                AppUtils.hide(progressBar);
                AppCompatTextView appCompatTextView = ((DownloadProgressBinding) themeDownloadDialogFragment.binding).tvDownloadPercent;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDownloadPercent");
                AppUtils.hide(appCompatTextView);
                View actionView = ((DownloadProgressBinding) themeDownloadDialogFragment.binding).tvAction;
                Intrinsics.checkNotNullExpressionValue(actionView, "binding.tvAction");
                actionView.setVisibility(View.VISIBLE);
                return;
            default:
                TryoutKeyboardActivity tryoutKeyboardActivity = (TryoutKeyboardActivity) this.target;
                Boolean shouldShow = (Boolean) obj;
                TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
                Intrinsics.checkNotNullParameter(tryoutKeyboardActivity, "this$0");
                // A null flag throws here. True calls showPreviewIfNeeded, and false does nothing.
                Intrinsics.checkNotNullExpressionValue(shouldShow, "it");
                condition = shouldShow.booleanValue();
                if (condition) {
                    tryoutKeyboardActivity.showPreviewIfNeeded();
                    return;
                }
                return;
        }
    }
}
