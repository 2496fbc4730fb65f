/*
 * A second LiveData Observer that switches on an int type fixed at construction. Its target is a
 * plain Object, cast in each branch to the screen that branch expects. Types 0, 1 and 4 take an
 * applied or exit Boolean from the font, emoticon and sticker screens and respond by opening the
 * keyboard tryout screen, showing the "apply" ad when one is registered, and finishing. The other
 * branches set the sound cover drawable, return a cropped image URI as the activity result, start
 * the "native2" ad on the wallpaper detail screen, and redraw changed wallpaper list rows. The
 * default branch maps a ThemeButtonState onto the theme screen's action buttons.
 */
package app.observer;

import android.view.View;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ads.callback.AdLoadListener;
import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.detail.DetailViewModel;
import app.theme.detail.ThemeButtonState;

import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import databinding.SoundContentBinding;
import databinding.ThemeContentBinding;

import wallpaper.feed.WallpaperListFragment;

public final class ResultObserver implements Observer {
    public final int type;
    /**
     * The target is held as Object because the branches serve both activities and a fragment.
     */
    public final Object target;

    public ResultObserver(Object obj, int observerType) {
        this.type = observerType;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int observerType = this.type;
        int stateIndex = -1;
        switch (observerType) {
            case 0:
                ZalleRioContentActivity zalleRioContentActivity = (ZalleRioContentActivity) this.target;
                Boolean applied = (Boolean) obj;
                int zalleRioFlag = ZalleRioContentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zalleRioContentActivity, "this$0");
                // A null Boolean throws here. False leaves the font screen open and unchanged.
                Intrinsics.checkNotNullExpressionValue(applied, "applied");
                if (applied.booleanValue()) {
                    // The tryout intent is built with an empty type and no theme item, unlike the
                    // DIY flow, which passes "diy" and its theme.
                    Intent fontIntent = TryoutKeyboardActivity.intentFactory.createIntent(zalleRioContentActivity, "", null);
                    zalleRioContentActivity.startActivity(fontIntent);
                    AdProvider fontAdProvider = AdRegistry.INSTANCE.findConfig("apply");
                    if (fontAdProvider != null) {
                        fontAdProvider.show(zalleRioContentActivity);
                    }
                    zalleRioContentActivity.finish();
                    return;
                }
                return;
            case 1:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                Boolean exit = (Boolean) obj;
                EmoticonContentActivity.Companion emoticonCompanion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(exit, "exit");
                // The order differs here: the apply ad is requested before the tryout screen
                // starts, whereas types 0 and 4 start the screen first and then show the ad.
                if (exit.booleanValue()) {
                    AdProvider emoticonAdProvider = AdRegistry.INSTANCE.findConfig("apply");
                    if (emoticonAdProvider != null) {
                        emoticonAdProvider.show(emoticonContentActivity);
                    }
                    Intent emoticonIntent = TryoutKeyboardActivity.intentFactory.createIntent(emoticonContentActivity, "", null);
                    emoticonContentActivity.startActivity(emoticonIntent);
                    emoticonContentActivity.finish();
                    return;
                }
                return;
            case 2:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.target;
                Drawable drawable = (Drawable) obj;
                int soundFlag = SoundContentActivity.DEFAULT_FLAG;
                // A null drawable is passed straight through, which clears the cover image.
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                ((SoundContentBinding) soundContentActivity.getBinding()).coverImage.setImageDrawable(drawable);
                return;
            case 3:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                Uri uri = (Uri) obj;
                int cropIndex = ImageCropActivity.unusedIndex;
                Intrinsics.checkNotNullParameter(imageCropActivity, "this$0");
                // A null URI means there is no crop result. No result is set, and the crop screen
                // stays open.
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setData(uri);
                    // The value -1 is Activity.RESULT_OK. The cropped image URI travels as the
                    // intent data, and the screen closes through its finish-after-transition path.
                    imageCropActivity.setResult(-1, intent);
                    imageCropActivity.supportFinishAfterTransition();
                    return;
                }
                return;
            case 4:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                Boolean stickerExit = (Boolean) obj;
                Sticker2ContentActivity.Companion stickerCompanion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter(sticker2ContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(stickerExit, "exit");
                if (stickerExit.booleanValue()) {
                    Intent stickerIntent = TryoutKeyboardActivity.intentFactory.createIntent(sticker2ContentActivity, "", null);
                    sticker2ContentActivity.startActivity(stickerIntent);
                    AdProvider stickerAdProvider = AdRegistry.INSTANCE.findConfig("apply");
                    if (stickerAdProvider != null) {
                        stickerAdProvider.show(sticker2ContentActivity);
                    }
                    sticker2ContentActivity.finish();
                    return;
                }
                return;
            case 5:
                WallpaperDetailActivity.Companion detailCompanion = WallpaperDetailActivity.Companion;
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.target;
                Boolean visible = (Boolean) obj;
                Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
                // On each emission, the view model's ad listener is attached to the "native2"
                // provider if one is registered, and then the registry is asked to show that slot
                // in this activity.
                DetailViewModel viewModel = wallpaperDetailActivity.getViewModel();
                // A null view model throws a NullPointerException here, before the listener is
                // read.
                Objects.requireNonNull(viewModel);
                AdLoadListener listener = viewModel.adListener;
                Intrinsics.checkNotNullParameter(listener, "listener");
                AdRegistry adRegistry = AdRegistry.INSTANCE;
                AdProvider nativeAdProvider = adRegistry.findConfig("native2");
                if (nativeAdProvider != null) {
                    nativeAdProvider.addListener(listener);
                }
                // show is called on the registry whether or not findConfig returned a provider.
                // The third argument is null.
                adRegistry.show(wallpaperDetailActivity, "native2", null);
                return;
            case 6:
                WallpaperListFragment.Companion listCompanion = WallpaperListFragment.Companion;
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.target;
                List changed = (List) obj;
                Intrinsics.checkNotNullParameter(wallpaperListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "changed");
                // Each element is an adapter position to redraw. For example, [2, 5] redraws rows
                // 2 and 5 only, and an empty list does nothing.
                for (Number num : (Iterable<Number>) changed) {
                    int position = num.intValue();
                    RecyclerView.Adapter adapter = wallpaperListFragment.wallpaperAdapter;
                    // The adapter field is read for each element. If it has not been initialised,
                    // the first element throws the uninitialised-property exception and no row is
                    // redrawn.
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return;
            default:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.target;
                ThemeButtonState buttonState = (ThemeButtonState) obj;
                int defaultIndex = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                if (buttonState != null) {
                    // A null state keeps stateIndex at -1. Otherwise the ordinal is translated
                    // through the activity's switch map.
                    stateIndex = ThemeContentActivity.ThemeStateOrdinalMap.$SwitchMap$app$theme$detail$ThemeButtonState[buttonState.ordinal()];
                }
                // Indexes 1 to 3 show exactly one of unlock, download or apply, then break out to
                // the shared lines below, which clear the applied and loading flags. Index 4 marks
                // the theme applied and strips the action area, removing its background. Index 5
                // shows apply with loading off. Index 6 shows loading with all buttons hidden. Any
                // other index, including -1, changes nothing.
                switch (stateIndex) {
                    case 1:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        break;
                    case 4:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setApplied(true);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).actionIcon.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).designerName.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).actionHint.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).actionContainer.setBackground(null);
                        return;
                    case 5:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setLoading(false);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setApplied(false);
                        return;
                    case 6:
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setLoading(true);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).unlockButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).applyButton.setVisibility(View.GONE);
                        ((ThemeContentBinding) themeContentActivity.getBinding()).setApplied(false);
                        return;
                    default:
                        return;
                }
                ((ThemeContentBinding) themeContentActivity.getBinding()).setApplied(false);
                ((ThemeContentBinding) themeContentActivity.getBinding()).setLoading(false);
                return;
        }
    }
}
