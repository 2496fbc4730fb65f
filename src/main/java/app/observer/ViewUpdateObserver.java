/*
 * Applies LiveData emissions to one of thirteen screens, with the branch chosen by the kind passed
 * at construction alongside the target screen object. Each branch casts the target and the value
 * to the types it expects, so a mismatched pair throws ClassCastException on the first emission.
 * Branches set titles and avatars, replace items in several list adapters, position a seek bar,
 * colour preview keys, toggle loading and unlock states, show a download-failed toast, and open
 * the theme download dialog. Several branches throw the Kotlin uninitialized-property error when a
 * late-set field on the screen is still null as a value arrives.
 */
package app.observer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import quadafen.BackgroundFragment;
import quadafen.BackgroundListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.BackgroundLayoutItem;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.result.ZaldaDexActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.bootstrap.AppContextProvider;

import databinding.CoolFontBinding;
import databinding.WallpaperDialogUnlockConfirmBinding;
import databinding.EmoticonContentBinding;
import binding.KeyboardSoundTryBinding;
import databinding.ListBinding;
import databinding.RecyclerBinding;
import databinding.StickerContentBinding;
import databinding.ThemeContentBinding;
import databinding.ThemeDetailBinding;
import databinding.TryoutKeyboardActivityBinding;

import app.theme.detail.ThemeDownloadDialogFragment;

import emoticonlist.EmoticonAdapter;

import app.theme.home.ThemeHomeFragment2;

import image.GlideTargetListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import preview.PreviewHolder;

import sticker.StickerAdapter;

import kotlin.text.StringsKt;

import app.theme.listing.TryoutAdapter;

import app.detail.UnlockConfirmDialog;

import app.utils.AppUtils;

public final class ViewUpdateObserver implements Observer {
    /**
     * 0 to 11 each pick one screen; any other value uses the default tryout-keyboard branch.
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
                // A null title throws here before the blank check runs.
                Intrinsics.checkNotNullExpressionValue((Object) (String) value, "title");
                // Blank or whitespace-only titles leave the current title in place.
                if (!StringsKt.isBlank((String) value)) {
                    ((CoolFontBinding) context.getBinding()).tvTitle.setText((String) value);
                    return;
                }
                return;
            }
            case 1: {
                EmoticonContentActivity context = (EmoticonContentActivity) target;
                EmoticonContentActivity.Companion companion = EmoticonContentActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                ArrayList list = (ArrayList) value;
                // A null or empty list returns early and leaves the previous adapter and
                // background unchanged; otherwise a new adapter is built on every emission instead
                // of updating the old one.
                if (list == null || list.isEmpty()) {
                    return;
                }
                ((EmoticonContentBinding) context.getBinding()).contentLayout.setBackgroundResource(R.drawable.bg_gray_corners_12dp);
                ((EmoticonContentBinding) context.getBinding()).recyclerView.setAdapter(new EmoticonAdapter(context, list));
                return;
            }
            case 2: {
                KeyboardSoundTryActivity context = (KeyboardSoundTryActivity) target;
                KeyboardSoundTryActivity.Companion companion = KeyboardSoundTryActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // The factor is used as a fraction of the seek bar's maximum and truncated to int;
                // with a max of 100 and a factor of 0.75 the progress becomes 75.
                Intrinsics.checkNotNullExpressionValue((Object) (Float) value, "volumeFactor");
                ((KeyboardSoundTryBinding) context.getBinding()).seekBar.setProgress((int) (((float) ((KeyboardSoundTryBinding) context.getBinding()).seekBar.getMax()) * ((Float) value).floatValue()));
                return;
            }
            case 3: {
                DiyThemeSaveActivity context = (DiyThemeSaveActivity) target;
                int defaultFlag = DiyThemeSaveActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                PreviewHolder previewHolder = context.mPreviewHolder;
                // Every key view in the preview gets the emitted colour; if the preview holder was
                // never set, the uninitialized-property error is thrown instead.
                if (previewHolder != null) {
                    for (View key : previewHolder.keys) {
                        Intrinsics.checkNotNullExpressionValue((Object) (Integer) value, "color");
                        key.setBackgroundColor(((Integer) value).intValue());
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
                throw null;
            }
            case 4: {
                BackgroundFragment context = (BackgroundFragment) target;
                int defaultIndex = BackgroundFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) (List) value, "it");
                ViewBinding viewBinding = context.binding;
                // The loading view is hidden before the adapter is checked, so it disappears even
                // when the branch then throws for a missing adapter.
                Intrinsics.checkNotNull(viewBinding);
                ((ListBinding) viewBinding).loadingView.setVisibility(View.GONE);
                BackgroundListAdapter backgroundListAdapter = context.listAdapter;
                if (backgroundListAdapter != null) {
                    List list = (List) value;
                    // Contents are replaced in place first, so the marking pass below walks the
                    // new items before a single refresh at the end.
                    backgroundListAdapter.items.clear();
                    backgroundListAdapter.items.addAll(list);
                    Context appContext = AppContextProvider.getInstance().getContext();
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences("548464864", 0);
                    // The flag under this key defaults to true, so the marking pass runs only
                    // while it is still unset or true; it is set to false right away, before the
                    // loop, so later emissions skip the pass.
                    if (sharedPreferences.getBoolean("58767552575589", true)) {
                        SharedPreferences preferences = AppContextProvider.getInstance().getContext().getSharedPreferences("548464864", 0);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putBoolean("58767552575589", false);
                        edit.apply();
                        // Items without a background are skipped, and so is any id that already
                        // has an entry in these preferences; an id found in the adapter's id table
                        // gets false stored under it.
                        for (BackgroundLayoutItem backgroundLayoutItem : (ArrayList<BackgroundLayoutItem>) backgroundListAdapter.items) {
                            Background background = backgroundLayoutItem.background;
                            if (background != null) {
                                String backgroundId = String.valueOf(background.id);
                                if (preferences.contains(backgroundId)) {
                                    continue;
                                } else {
                                    String[] ids = BackgroundListAdapter.ids;
                                    int index = 0;
                                    boolean found;
                                    // only the first 106 entries of the id table are checked
                                    while (true) {
                                        if (index >= 106) {
                                            found = false;
                                            break;
                                        } else if (ids[index].equals(String.valueOf(background.id))) {
                                            found = true;
                                            break;
                                        } else {
                                            index++;
                                        }
                                    }
                                    if (found) {
                                        // Each match is written with its own apply call rather
                                        // than one batch after the loop.
                                        edit.putBoolean(backgroundId, false);
                                        edit.apply();
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not the marking pass ran, refreshing the whole list once.
                    backgroundListAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached only when listAdapter is null; the throw ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
            case 5: {
                Sticker2ContentActivity context = (Sticker2ContentActivity) target;
                Sticker2ContentActivity.Companion companion = Sticker2ContentActivity.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                ((StickerContentBinding) context.getBinding()).contentLayout.setBackgroundResource(R.drawable.bg_white_corners_12dp);
                List stickers = (List) value;
                if (stickers != null && !stickers.isEmpty()) {
                    StickerAdapter stickerAdapter = context.adapter;
                    Intrinsics.checkNotNullExpressionValue((Object) stickers, "stickers");
                    // Throws if the sticker adapter field is null, before its items are cleared.
                    Objects.requireNonNull(stickerAdapter);
                    stickerAdapter.items.clear();
                    if (!stickers.isEmpty()) {
                        stickerAdapter.items.addAll(stickers);
                    }
                    stickerAdapter.notifyDataSetChanged();
                    ((StickerContentBinding) context.getBinding()).recyclerView.getScrollBarSize();
                    return;
                }
                return;
            }
            case 6: {
                UnlockConfirmDialog context = (UnlockConfirmDialog) target;
                UnlockConfirmDialog.Companion companion = UnlockConfirmDialog.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) (Boolean) value, "success");
                // True hides the step-one finish icon and labels the confirm button with the apply
                // string; false shows the icon and labels it with the OK string.
                if (((Boolean) value).booleanValue()) {
                    ViewBinding iconBinding = context.binding;
                    // Each access to the nullable binding is checked, so a null binding throws
                    // before any view changes.
                    Intrinsics.checkNotNull(iconBinding);
                    AppCompatImageView finishIcon = ((WallpaperDialogUnlockConfirmBinding) iconBinding).ivStep1Finish;
                    Intrinsics.checkNotNullExpressionValue((Object) finishIcon, "binding.ivStep1Finish");
                    AppUtils.hideView(finishIcon);
                    ViewBinding textBinding = context.binding;
                    Intrinsics.checkNotNull(textBinding);
                    ((WallpaperDialogUnlockConfirmBinding) textBinding).tvConfirm.setText(context.getString(R.string.apply));
                    return;
                }
                ViewBinding iconBinding = context.binding;
                Intrinsics.checkNotNull(iconBinding);
                AppCompatImageView finishIcon = ((WallpaperDialogUnlockConfirmBinding) iconBinding).ivStep1Finish;
                Intrinsics.checkNotNullExpressionValue((Object) finishIcon, "binding.ivStep1Finish");
                finishIcon.setVisibility(View.VISIBLE);
                ViewBinding textBinding = context.binding;
                Intrinsics.checkNotNull(textBinding);
                ((WallpaperDialogUnlockConfirmBinding) textBinding).tvConfirm.setText(context.getString(R.string.ok));
                return;
            }
            case 7: {
                ThemeHomeFragment2 context = (ThemeHomeFragment2) target;
                ThemeHomeFragment2.Factory factory = ThemeHomeFragment2.FACTORY;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                ViewBinding listBinding = context.binding;
                Intrinsics.checkNotNull(listBinding);
                View recyclerList = ((RecyclerBinding) listBinding).recyclerList;
                Intrinsics.checkNotNullExpressionValue((Object) recyclerList, "binding.recyclerList");
                // True hides the list with GONE (8) and false shows it with VISIBLE (0), and the
                // same flag goes to the status page's loading indicator; there is no null check,
                // so a null emission fails on unboxing.
                recyclerList.setVisibility(((Boolean) value).booleanValue() ? 8 : 0);
                ViewBinding statusBinding = context.binding;
                Intrinsics.checkNotNull(statusBinding);
                ((RecyclerBinding) statusBinding).statusPage.setLoadingVisible((Boolean) value);
                return;
            }
            case 8: {
                ZaldaDexActivity context = (ZaldaDexActivity) target;
                int defaultIndex = ZaldaDexActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                List changed = (List) value;
                Intrinsics.checkNotNullExpressionValue((Object) changed, "changed");
                // Each element is an adapter position to refresh; for example [2, 5] calls
                // notifyItemChanged(2) and then notifyItemChanged(5). An empty list does nothing,
                // and a null adapter throws on the first element.
                Iterator it = changed.iterator();
                while (it.hasNext()) {
                    int position = ((Number) it.next()).intValue();
                    RecyclerView.Adapter adapter = context.wallpaperAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return;
            }
            case 9: {
                ThemeContentActivity context = (ThemeContentActivity) target;
                int defaultIndex = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // Null or blank URLs skip loading and keep the current avatar; otherwise the image
                // is loaded as a bitmap, centre-cropped, with the placeholder shown both while
                // loading and on error, and the extra transform built from the activity applied.
                if (!((String) value == null || StringsKt.isBlank((String) value))) {
                    Glide.with(context).asBitmap().load((String) value).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar)).transform(new GlideTargetListener(context))).into(((ThemeContentBinding) context.getBinding()).ivAvatar);
                    return;
                }
                return;
            }
            case 10: {
                ThemeDownloadDialogFragment context = (ThemeDownloadDialogFragment) target;
                ThemeDownloadDialogFragment.Companion companion = ThemeDownloadDialogFragment.Companion;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // The value is not read; every emission shows a long toast through the dialog's
                // activity, and requireActivity throws if the dialog is not attached to one.
                Toast.makeText(context.requireActivity(), R.string.download_failed, Toast.LENGTH_LONG).show();
                return;
            }
            case 11: {
                ThemeDetailActivity context = (ThemeDetailActivity) target;
                ThemeDetailActivity.IntentFactory companion = ThemeDetailActivity.intentFactory;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                // Every emission, whatever its value, hides the description, completion icon,
                // action text and download icon and then shows the loading bar.
                AppCompatTextView descView = ((ThemeDetailBinding) context.getBinding()).descTV;
                Intrinsics.checkNotNullExpressionValue((Object) descView, "binding.descTV");
                AppUtils.hideView(descView);
                AppCompatImageView completeIcon = ((ThemeDetailBinding) context.getBinding()).ivDownloadComplete;
                Intrinsics.checkNotNullExpressionValue((Object) completeIcon, "binding.ivDownloadComplete");
                AppUtils.hideView(completeIcon);
                AppCompatTextView actionView = ((ThemeDetailBinding) context.getBinding()).tvAction;
                Intrinsics.checkNotNullExpressionValue((Object) actionView, "binding.tvAction");
                AppUtils.hideView(actionView);
                AppCompatImageView downloadIcon = ((ThemeDetailBinding) context.getBinding()).tvDownload;
                Intrinsics.checkNotNullExpressionValue((Object) downloadIcon, "binding.tvDownload");
                AppUtils.hideView(downloadIcon);
                View loadingBar = ((ThemeDetailBinding) context.getBinding()).loadingBar;
                Intrinsics.checkNotNullExpressionValue((Object) loadingBar, "binding.loadingBar");
                loadingBar.setVisibility(View.VISIBLE);
                ThemeDownloadDialogFragment.Companion dialogCompanion = ThemeDownloadDialogFragment.Companion;
                // A new dialog with an empty argument bundle is created for each emission and
                // shown through the activity's fragment manager under the tag
                // "ThemeDetailActivity".
                ThemeDownloadDialogFragment themeDownloadDialogFragment = new ThemeDownloadDialogFragment();
                Bundle bundle = new Bundle();
                themeDownloadDialogFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = context.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue((Object) supportFragmentManager, "supportFragmentManager");
                themeDownloadDialogFragment.showDialog(supportFragmentManager, "ThemeDetailActivity");
                return;
            }
            // Any kind outside 0 to 11 lands here with a tryout-keyboard screen as target.
            default: {
                TryoutKeyboardActivity context = (TryoutKeyboardActivity) target;
                List list = (List) value;
                TryoutKeyboardActivity.IntentFactory companion = TryoutKeyboardActivity.intentFactory;
                Intrinsics.checkNotNullParameter((Object) context, "this$0");
                Intrinsics.checkNotNullExpressionValue((Object) list, "it");
                TryoutAdapter tryoutAdapter = context.adapter;
                // Throws if the adapter field is null, before its items are replaced.
                Objects.requireNonNull(tryoutAdapter);
                // Replaces the adapter's items with the emitted list and redraws all rows.
                tryoutAdapter.getItems().clear();
                tryoutAdapter.getItems().addAll(list);
                tryoutAdapter.notifyDataSetChanged();
                // The view model's current list is read apart from the emitted value; noAd becomes
                // true only when that list exists and holds no TryoutKeyboardAd, and a null list
                // leaves it false.
                List<Multiple> items = (List<Multiple>) context.getViewModel().dataList.getValue();
                boolean noAd = false;
                if (items != null) {
                    Multiple ad = null;
                    for (Multiple item : items) {
                        if (item instanceof TryoutKeyboardAd) {
                            ad = item;
                            break;
                        }
                    }
                    if (ad == null) {
                        noAd = true;
                    }
                }
                if (noAd) {
                    View preview = ((TryoutKeyboardActivityBinding) context.getBinding()).flPreview;
                    Intrinsics.checkNotNullExpressionValue((Object) preview, "binding.flPreview");
                    preview.getVisibility();
                }
                return;
            }
        }
    }

    /**
     * Target comes first and kind second; the pair stays fixed for the observer's lifetime.
     */
    public ViewUpdateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
