/*
 * Routes each observed value to one of seven screen updates, chosen by the integer kind fixed at
 * construction. Kinds 0 to 5 each cast target to one screen class and the value to one type, and
 * every other kind runs the theme-detail handler. Each handler changes views in place through the
 * screen's binding or preview holder, so onChanged must run on the thread that owns those views. A
 * kind paired with the wrong target or value type fails with ClassCastException only when a value
 * arrives, not at construction.
 */
package app.ui.observers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.text.StringsKt;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import databinding.EmoticonContentBinding;
import databinding.WallpaperDialogUnlockConfirmBinding;
import databinding.StickerContentBinding;
import databinding.ThemeContentBinding;

import app.detail.UnlockConfirmDialog;
import app.wallpaper2.WallpaperAdapter;
import app.wallpaper2.WallpaperManageFragment;

import app.util3.ActivityLauncher;

/** Observer shared by several screens; {@code kind} selects which handler runs on {@code target}. */
public final class BindingObserver implements Observer {
    /**
     * Selects the handler in onChanged. Values 0 to 5 pick an explicit case, and every other
     * value, negatives included, selects the theme-detail handler.
     */
    public final int kind;
    /**
     * Screen the chosen handler casts and updates, so its class must match kind; for example, kind
     * 4 needs a WallpaperManageFragment.
     */
    public final Object target;

    public BindingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                EmoticonContentActivity activity = (EmoticonContentActivity) target;
                Integer it = (Integer) o;
                // An emitted 0 is ignored and the current icon stays. Null and every non-zero
                // value go on to Glide, which shows the placeholder while loading and on error.
                if (it != null && it == 0) {
                    return;
                } else {
                    // The corner radius comes from ActivityLauncher.dpToPx with 2.0 for this
                    // activity, and centerCrop runs before the rounding in the same options.
                    Glide.with(activity).load(it).placeholder(R.drawable.placeholder_icon)
                            .error(R.drawable.placeholder_icon)
                            .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(ActivityLauncher.dpToPx(activity, 2.0f))))
                            .into(((EmoticonContentBinding) activity.getBinding()).icon);
                }
            } break;
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                Typeface it = (Typeface) o;
                // A null typeface returns early and keeps the preview's current fonts; otherwise
                // every text view in the preview holder gets the new one.
                if (it != null) {
                    for (TextView textView : activity.mPreviewHolder.textViews) {
                        textView.setTypeface(it);
                    }
                } else {
                    return;
                }
            } break;
            case 2: {
                Sticker2ContentActivity activity = (Sticker2ContentActivity) target;
                String it = (String) o;
                ((StickerContentBinding) activity.getBinding()).infoPlaceholder.setVisibility(View.GONE);
                // The placeholder is hidden before this check, so null or blank info still removes
                // it while leaving whatever infoText already held.
                if (it != null && !StringsKt.isBlank(it)) {
                    ((StickerContentBinding) activity.getBinding()).infoText.setText(it);
                }
            } break;
            case 3: {
                UnlockConfirmDialog dialog = (UnlockConfirmDialog) target;
                Boolean it = (Boolean) o;
                ViewBinding viewBinding = dialog.binding;
                View unlockView = ((WallpaperDialogUnlockConfirmBinding) viewBinding).llUnlock;
                // 0 and 8 are View.VISIBLE and View.GONE, so the unlock row and the loading bar
                // are always opposite: true shows only the loader, and false shows only the unlock
                // row.
                unlockView.setVisibility(!it.booleanValue() ? 0 : 8);
                ViewBinding viewBinding2 = dialog.binding;
                View loadingView = ((WallpaperDialogUnlockConfirmBinding) viewBinding2).loadingBar;
                loadingView.setVisibility(it.booleanValue() ? 0 : 8);
            } break;
            case 4: {
                WallpaperManageFragment fragment = (WallpaperManageFragment) target;
                List it = (List) o;
                WallpaperAdapter adapter = fragment.adapter;
                // Clears and refills the adapter's own list instead of replacing it, then redraws
                // every row. For example, a new list of three items leaves exactly those three,
                // even if the old list held ten.
                adapter.items.clear();
                adapter.items.addAll(it);
                adapter.notifyDataSetChanged();
            } break;
            case 5: {
                ThemeContentActivity activity = (ThemeContentActivity) target;
                String it = (String) o;
                if (it != null && !StringsKt.isBlank(it)) {
                    Glide.with(activity).load(it).placeholder(R.drawable.img_placeholder_corners_12dp)
                            .error(R.drawable.img_placeholder_corners_12dp)
                            .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(ActivityLauncher.dpToPx(activity, 12.0f))))
                            .into(((ThemeContentBinding) activity.getBinding()).image);
                }
            } break;
            // Reached for kind 6 and any other value outside 0 to 5.
            default: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                Boolean it = (Boolean) o;
                // Only true reacts: it shows the failure toast, then writes true to the view
                // model's downloadFailed. False does nothing, including leaving downloadFailed as
                // it was.
                if (it.booleanValue()) {
                    activity.showToast(R.string.download_failed);
                    activity.getThemeListViewModel().downloadFailed.setValue(Boolean.TRUE);
                }
            }
        }
    }

}
