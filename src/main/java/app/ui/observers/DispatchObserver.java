/*
 * Drives several content screens from observed values, choosing the handler by kind and casting
 * the shared BindingActivity host to the screen that kind expects. Two handlers map an enum to a
 * layout: the sound screen maps SoundApplyState through its activity's switch-map table to show
 * one of three buttons or a loading state. The theme detail screen maps ThemeButtonState through
 * an inline table to one of five layouts. The others set a title, recolour keyboard preview keys,
 * load an avatar bitmap, or show or hide a native banner ad. The class keeps no state between
 * calls, so each emission rewrites the affected views from the value alone.
 */
package app.ui.observers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import base.BindingActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.text.StringsKt;

import ads.provider.AdRegistry;

import sound.SoundApplyState;

import com.bumptech.glide.request.RequestOptions;

import databinding.EmoticonContentBinding;
import databinding.ThemeDetailBinding;
import databinding.SoundContentBinding;
import databinding.StickerContentBinding;
import databinding.ThemeContentBinding;

import app.theme.detail.ThemeButtonState;

import image.GlideTargetListener;

import app.utils.AppUtils;

/** Observer shared by several screens; {@code kind} selects which screen's handler runs. */
public final class DispatchObserver implements Observer {
    /**
     * Selects the handler; 0 to 4 are explicit cases, and any other value reaches the theme detail
     * handler.
     */
    public final int kind;
    /**
     * Screen every handler casts to its own subclass, so it must be the class kind expects; for
     * example, kind 1 needs a SoundContentActivity.
     */
    public final BindingActivity host;

    public DispatchObserver(BindingActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                EmoticonContentActivity activity = (EmoticonContentActivity) host;
                String it = (String) o;
                ((EmoticonContentBinding) activity.getBinding()).titlePlaceholder.setVisibility(View.GONE);
                // The title placeholder is hidden before this check, so null or blank titles still
                // remove it but leave titleText unchanged.
                if (it != null && !StringsKt.isBlank(it)) {
                    ((EmoticonContentBinding) activity.getBinding()).titleText.setText(it);
                }
            } break;
            case 1: {
                SoundContentActivity activity = (SoundContentActivity) host;
                SoundApplyState it = (SoundApplyState) o;
                // Null gives -1, and a non-null state looks up its ordinal in
                // SoundContentActivity's table. Any result outside 1 to 4 hits the default and
                // returns without touching a view.
                switch (it == null ? -1 : SoundContentActivity.SwitchMapHolder.$SwitchMap$sound$SoundApplyState[it.ordinal()]) {
                    // Cases 1 to 3 each show one button and hide the other two. They then break
                    // out, so the shared setLoading(false) after the switch clears the loading
                    // state.
                    case 1: {
                        ((SoundContentBinding) activity.getBinding()).downloadButton.setVisibility(View.VISIBLE);
                        ((SoundContentBinding) activity.getBinding()).applyButton.setVisibility(View.GONE);
                        ((SoundContentBinding) activity.getBinding()).appliedButton.setVisibility(View.GONE);
                    } break;
                    case 2: {
                        ((SoundContentBinding) activity.getBinding()).applyButton.setVisibility(View.VISIBLE);
                        ((SoundContentBinding) activity.getBinding()).downloadButton.setVisibility(View.GONE);
                        ((SoundContentBinding) activity.getBinding()).appliedButton.setVisibility(View.GONE);
                    } break;
                    case 3: {
                        ((SoundContentBinding) activity.getBinding()).appliedButton.setVisibility(View.VISIBLE);
                        ((SoundContentBinding) activity.getBinding()).applyButton.setVisibility(View.GONE);
                        ((SoundContentBinding) activity.getBinding()).downloadButton.setVisibility(View.GONE);
                    } break;
                    // This case hides all three buttons and returns early, skipping the
                    // setLoading(false) below. Loading stays true until a later state reaches one
                    // of cases 1 to 3.
                    case 4: {
                        ((SoundContentBinding) activity.getBinding()).setLoading(true);
                        ((SoundContentBinding) activity.getBinding()).applyButton.setVisibility(View.GONE);
                        ((SoundContentBinding) activity.getBinding()).appliedButton.setVisibility(View.GONE);
                        ((SoundContentBinding) activity.getBinding()).downloadButton.setVisibility(View.GONE);
                        return;
                    }
                    // Null and unmapped states return here, so loading is neither set nor cleared.
                    default: {
                        return;
                    }
                }
                ((SoundContentBinding) activity.getBinding()).setLoading(false);
            } break;
            case 2: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) host;
                Integer it = (Integer) o;
                // 0 is ignored. Any other colour goes on key labels and function key labels as
                // text colour, and on function key icons as a colour filter.
                if (it != null && it == 0) {
                    return;
                } else {
                    for (TextView view : activity.mPreviewHolder.textViews) {
                        view.setTextColor(it.intValue());
                    }
                    for (TextView view : activity.mPreviewHolder.textFunctionKeys) {
                        view.setTextColor(it.intValue());
                    }
                    for (ImageView view : activity.mPreviewHolder.iconFunctionKeys) {
                        view.setColorFilter(it.intValue());
                    }
                }
            } break;
            case 3: {
                Sticker2ContentActivity activity = (Sticker2ContentActivity) host;
                String it = (String) o;
                // Null or blank URLs leave the avatar as it is. Otherwise the image loads as a
                // bitmap, is centre-cropped, then passes through GlideTargetListener as a
                // transform, with placeholder_avatar shown while loading and on failure.
                if (it != null && !StringsKt.isBlank(it)) {
                    Glide.with(activity).asBitmap().load(it)
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop()
                                    .error(R.drawable.placeholder_avatar).transform(new GlideTargetListener(activity)))
                            .into(((StickerContentBinding) activity.getBinding()).avatar);
                }
            } break;
            case 4: {
                ThemeContentActivity activity = (ThemeContentActivity) host;
                Boolean it = (Boolean) o;
                // True binds the native_banner ad view into adContainer first, then asks the
                // registry to show that placement for this activity. False hides the container
                // with GONE so it takes no space.
                if (it) {
                    FrameLayout frameLayout = ((ThemeContentBinding) activity.getBinding()).adContainer;
                    AdRegistry.INSTANCE.obtainView(frameLayout, "native_banner", null, activity);
                    AdRegistry.INSTANCE.show(activity, "native_banner", null);
                } else {
                    ((ThemeContentBinding) activity.getBinding()).adContainer.setVisibility(View.GONE);
                }
            } break;
            // Reached for kind 5 and any other value outside 0 to 4.
            default: {
                ThemeDetailActivity activity = (ThemeDetailActivity) host;
                ThemeButtonState it = (ThemeButtonState) o;
                // States 1 and 2 produce the same layout, as do 3 and 4; a null state maps to -1
                // and changes nothing.
                // Case per state by ordinal: DOWNLOAD 1, FREE 2 (download icon), APPLY 3, APPLIED 4 (action), DOWNLOADING 5,
                // REWARD_UNLOCK 0
                switch (it == null ? -1 : new int[]{4, 3, 1, 5, 0, 2}[it.ordinal()]) {
                    // Mapped cases 1 and 2 hide the action text, show the download icon, then call
                    // hideProgressViews on the activity.
                    case 1: {
                        AppCompatTextView appCompatTextView = ((ThemeDetailBinding) activity.getBinding()).tvAction;
                        AppUtils.hideView(appCompatTextView);
                        AppCompatImageView appCompatImageView = ((ThemeDetailBinding) activity.getBinding()).tvDownload;
                        appCompatImageView.setVisibility(View.VISIBLE);
                        activity.hideProgressViews();
                    } break;
                    case 2: {
                        AppCompatTextView appCompatTextView2 = ((ThemeDetailBinding) activity.getBinding()).tvAction;
                        AppUtils.hideView(appCompatTextView2);
                        AppCompatImageView appCompatImageView2 = ((ThemeDetailBinding) activity.getBinding()).tvDownload;
                        appCompatImageView2.setVisibility(View.VISIBLE);
                        activity.hideProgressViews();
                    } break;
                    // Cases 3 and 4 hide the description, show both the action text and the
                    // download-complete mark, then call hideProgressViews as cases 1 and 2 do.
                    case 3: {
                        AppCompatTextView appCompatTextView3 = ((ThemeDetailBinding) activity.getBinding()).descTV;
                        AppUtils.hideView(appCompatTextView3);
                        AppCompatTextView appCompatTextView4 = ((ThemeDetailBinding) activity.getBinding()).tvAction;
                        appCompatTextView4.setVisibility(View.VISIBLE);
                        View completeView3 = ((ThemeDetailBinding) activity.getBinding()).ivDownloadComplete;
                        completeView3.setVisibility(View.VISIBLE);
                        activity.hideProgressViews();
                    } break;
                    case 4: {
                        AppCompatTextView appCompatTextView5 = ((ThemeDetailBinding) activity.getBinding()).descTV;
                        AppUtils.hideView(appCompatTextView5);
                        AppCompatTextView appCompatTextView6 = ((ThemeDetailBinding) activity.getBinding()).tvAction;
                        appCompatTextView6.setVisibility(View.VISIBLE);
                        View completeView4 = ((ThemeDetailBinding) activity.getBinding()).ivDownloadComplete;
                        completeView4.setVisibility(View.VISIBLE);
                        activity.hideProgressViews();
                    } break;
                    // Ordinal 3 reads index 3 of the table, 5, and lands here. This is the only
                    // layout that shows the progress bar and percent label and does not call
                    // hideProgressViews; it hides both the action text and the download icon.
                    case 5: {
                        ProgressBar progressBar = ((ThemeDetailBinding) activity.getBinding()).pbDownloadPercent;
                        progressBar.setVisibility(View.VISIBLE);
                        TextView textView = ((ThemeDetailBinding) activity.getBinding()).tvDownloadPercent;
                        textView.setVisibility(View.VISIBLE);
                        AppCompatTextView appCompatTextView7 = ((ThemeDetailBinding) activity.getBinding()).tvAction;
                        AppUtils.hideView(appCompatTextView7);
                        AppCompatImageView appCompatImageView5 = ((ThemeDetailBinding) activity.getBinding()).tvDownload;
                        AppUtils.hideView(appCompatImageView5);
                    } break;
                    // Case 0 and a null state share this empty branch, so every view keeps
                    // whatever the previous state set.
                    case 0:
                    case -1: {
                    } break;
                }
            }
        }
    }

}
