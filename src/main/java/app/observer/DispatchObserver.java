/*
 * Routes LiveData emissions to one of eight screen-specific UI updates, chosen by the integer kind
 * given at construction together with the screen object it acts on. Each branch casts both the
 * target and the emitted value to the types it expects, so a target that does not match its kind
 * throws ClassCastException on the first emission. Progress percentages drive a bar and label, a
 * download state switches layouts on the emoticon screen, lists replace adapter contents, a byte
 * size is shown in megabytes, and two kinds either finish an activity or set its result. No state
 * is kept between calls beyond the two final fields.
 */
package app.observer;

import android.view.View;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import databinding.CoolFontBinding;
import databinding.DownloadProgressBinding;
import databinding.EmoticonContentBinding;
import databinding.ThemeContentBinding;

import app.theme.detail.ThemeDownloadDialogFragment;

import emoticon.DownloadState;

import app.theme.home.ThemeHomeFragment2;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.themeslist.ThemeListAdapter;

import wallpaper.feed.WallpaperAdapter;

public final class DispatchObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 through 6 each pick one screen, and any other value falls
     * through to the default branch for the download dialog.
     */
    public final int kind;
    /**
     * Screen instance the chosen branch casts and updates; its runtime type must match kind.
     */
    public final Object target;

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        // kind selects which screen's handler runs for the emitted value
        switch (kind) {
            case 0: {
                ZalleRioContentActivity context = (ZalleRioContentActivity) target;
                int defaultIndex = ZalleRioContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // Unboxing a null progress would fail, so the Kotlin check throws a
                // NullPointerException naming "progress" before any view is touched.
                Intrinsics.checkNotNullExpressionValue((Object) (Integer) value, "progress");
                // Values outside 0..100 are ignored for the bar and label; for example 42 sets the
                // bar to 42 and the label to "42%".
                if (((Integer) value).intValue() >= 0 && ((Integer) value).intValue() < 101) {
                    ((CoolFontBinding) context.getBinding()).setProgress((Integer) value);
                    ((CoolFontBinding) context.getBinding()).setProgressText(((Integer) value).intValue() + "%");
                }
                // Kept apart from the range test, so the apply button appears once the value
                // reaches exactly 100 and is never hidden again by this branch.
                if (((Integer) value).intValue() == 100) {
                    ((CoolFontBinding) context.getBinding()).btnApply.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                EmoticonContentActivity context = (EmoticonContentActivity) target;
                EmoticonContentActivity.Companion companion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // A null state maps to -1 and returns with no change; otherwise the enum ordinal
                // is looked up in the mapping table, whose values 1 to 4 choose the four layouts
                // below.
                int ordinal = ((DownloadState) value) == null ? -1 : EmoticonContentActivity.WhenMappings.$EnumSwitchMapping$0[((DownloadState) value).ordinal()];
                // Value 1 shows only the download layout; values 1, 2 and 3 all leave the
                // downloaded flag false.
                if (ordinal != 1) {
                    // Value 2 shows only the loading layout.
                    if (ordinal != 2) {
                        // Value 3 shows only the apply layout.
                        if (ordinal != 3) {
                            // Value 4 is the finished state: all action layouts are hidden, the
                            // list gets a bordered background, and the icon and label become
                            // invisible while still taking up their space.
                            if (ordinal != 4) {
                                return;
                            }
                            ((EmoticonContentBinding) context.getBinding()).setDownloaded(true);
                            ((EmoticonContentBinding) context.getBinding()).applyLayout.setVisibility(View.GONE);
                            ((EmoticonContentBinding) context.getBinding()).loadingLayout.setVisibility(View.GONE);
                            ((EmoticonContentBinding) context.getBinding()).downloadLayout.setVisibility(View.GONE);
                            ((EmoticonContentBinding) context.getBinding()).actionLayout.setVisibility(View.GONE);
                            ((EmoticonContentBinding) context.getBinding()).recyclerView.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
                            ((EmoticonContentBinding) context.getBinding()).iconView.setVisibility(View.INVISIBLE);
                            ((EmoticonContentBinding) context.getBinding()).labelView.setVisibility(View.INVISIBLE);
                            return;
                        }
                        ((EmoticonContentBinding) context.getBinding()).applyLayout.setVisibility(View.VISIBLE);
                        ((EmoticonContentBinding) context.getBinding()).downloadLayout.setVisibility(View.GONE);
                        ((EmoticonContentBinding) context.getBinding()).loadingLayout.setVisibility(View.GONE);
                        ((EmoticonContentBinding) context.getBinding()).setDownloaded(false);
                        return;
                    }
                    ((EmoticonContentBinding) context.getBinding()).loadingLayout.setVisibility(View.VISIBLE);
                    ((EmoticonContentBinding) context.getBinding()).applyLayout.setVisibility(View.GONE);
                    ((EmoticonContentBinding) context.getBinding()).downloadLayout.setVisibility(View.GONE);
                    ((EmoticonContentBinding) context.getBinding()).setDownloaded(false);
                    return;
                }
                ((EmoticonContentBinding) context.getBinding()).downloadLayout.setVisibility(View.VISIBLE);
                ((EmoticonContentBinding) context.getBinding()).applyLayout.setVisibility(View.GONE);
                ((EmoticonContentBinding) context.getBinding()).loadingLayout.setVisibility(View.GONE);
                ((EmoticonContentBinding) context.getBinding()).setDownloaded(false);
                return;
            }
            case 2: {
                ImageCropActivity context = (ImageCropActivity) target;
                int unusedIndex = ImageCropActivity.unusedIndex;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // Any emitted value closes the crop screen; the value itself is not read.
                context.finish();
                return;
            }
            case 3: {
                Sticker2ContentActivity context = (Sticker2ContentActivity) target;
                Sticker2ContentActivity.Companion companion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // The emitted Intent becomes the result data under the group result code.
                context.setResult(Sticker2ContentActivity.RESULT_GROUP, (Intent) value);
                return;
            }
            case 4: {
                WallpaperDetailActivity context = (WallpaperDetailActivity) target;
                WallpaperDetailActivity.Companion companion = WallpaperDetailActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                WallpaperAdapter adapter = context.adapter;
                List list = (List) value;
                Intrinsics.checkNotNullExpressionValue((Object) list, "it");
                // Throws if the adapter field is null, before its list is touched.
                Objects.requireNonNull(adapter);
                // Clearing then adding all replaces the rows in place, so an empty list empties
                // the adapter; notifyDataSetChanged then redraws every row.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                ThemeHomeFragment2 context = (ThemeHomeFragment2) target;
                ThemeHomeFragment2.Factory factory = ThemeHomeFragment2.FACTORY;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                ThemeListAdapter adapter = context.adapter;
                List list = (List) value;
                Intrinsics.checkNotNullExpressionValue((Object) list, "it");
                Objects.requireNonNull(adapter);
                // Same replace-and-refresh as the wallpaper branch, applied to the theme list
                // adapter.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                ThemeContentActivity context = (ThemeContentActivity) target;
                int defaultIndex = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) (Long) value, "size");
                // Zero or negative sizes leave the size label as it was; positive byte counts are
                // divided by 1048576 to get megabytes, so 5242880 is passed into the formatted
                // string as 5.0.
                if (((Long) value).longValue() > 0) {
                    ((ThemeContentBinding) context.getBinding()).tvSize.setText(context.getString(R.string.theme_download_size, Float.valueOf(((float) ((Long) value).longValue()) / 1048576.0f)));
                    ((ThemeContentBinding) context.getBinding()).tvSize.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Every kind other than 0 to 6 lands here and treats the target as the download
            // dialog.
            default: {
                ThemeDownloadDialogFragment context = (ThemeDownloadDialogFragment) target;
                ThemeDownloadDialogFragment.Companion companion = ThemeDownloadDialogFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) (Integer) value, "progress");
                // Same 0..100 range as case 0, but reaching 100 triggers nothing extra here;
                // out-of-range values are dropped.
                if (((Integer) value).intValue() >= 0 && ((Integer) value).intValue() < 101) {
                    ViewBinding viewBinding = context.binding;
                    // The dialog's binding field is nullable, so this throws if it is null when a
                    // value arrives.
                    Intrinsics.checkNotNull(viewBinding);
                    ((DownloadProgressBinding) viewBinding).pbDownloadPercent.setProgress(((Integer) value).intValue());
                    ViewBinding labelBinding = context.binding;
                    Intrinsics.checkNotNull(labelBinding);
                    ((DownloadProgressBinding) labelBinding).tvDownloadPercent.setText(((Integer) value).intValue() + "%");
                    return;
                }
                return;
            }
        }
    }

    /**
     * Target comes first and kind second; the pair stays fixed for the observer's lifetime.
     */
    public DispatchObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
