/*
 * Applies one of seven screen updates when an observed value changes, picked by the kind given at
 * construction. Kinds 0 to 5 each name a target screen and value type, and every other kind runs
 * the theme-detail download-progress handler. Handlers load images through Glide, recolour preview
 * labels, toggle views, launch a follow-up screen, or forward values into the theme list view
 * model. Target and value are cast only inside onChanged, so a wrong pairing surfaces as
 * ClassCastException on the first emission.
 */
package app.ui.observers;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.text.StringsKt;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import databinding.EmptyViewBinding;
import databinding.ThemeDetailBinding;
import databinding.EmoticonContentBinding;
import databinding.StickerContentBinding;
import databinding.ThemeContentBinding;

import app.utils.AppUtils;
import app.bootstrap.AppContextProvider;
import app.wallpaper2.WallpaperManageFragment;

import kotlin.Unit;

import app.util3.ActivityLauncher;

/** Observer shared by several screens; {@code kind} selects which handler runs on {@code target}. */
public final class ContentObserver implements Observer {
    /**
     * Chooses the handler; only 0 to 5 match explicit cases, and all other values run the default.
     */
    public final int kind;
    /**
     * Screen the handler updates, so its class must match kind; for example, kind 1 needs a
     * SoundContentActivity.
     */
    public final Object target;

    public ContentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                EmoticonContentActivity activity = (EmoticonContentActivity) target;
                String it = (String) o;
                // Null or blank URLs are skipped and the icon keeps what it showed. Otherwise the
                // corner radius comes from ActivityLauncher.dpToPx with 2.0 for this activity.
                if (it != null && !StringsKt.isBlank(it)) {
                    Glide.with(activity).load(it).placeholder(R.drawable.placeholder_icon)
                            .error(R.drawable.placeholder_icon)
                            .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(ActivityLauncher.dpToPx(activity, 2.0f))))
                            .into(((EmoticonContentBinding) activity.getBinding()).icon);
                }
            } break;
            case 1: {
                SoundContentActivity activity = (SoundContentActivity) target;
                Boolean it = (Boolean) o;
                // Only true acts. The sound try screen is started from this activity, then the ad
                // config named apply is looked up and used only if present. Finally this activity
                // finishes, so back does not return to it.
                if (it) {
                    activity.startActivity(new Intent(activity, KeyboardSoundTryActivity.class));
                    AdProvider adProvider = AdRegistry.INSTANCE.findConfig("apply");
                    if (adProvider != null) {
                        adProvider.findAdUnit(activity);
                    }
                    activity.finish();
                }
            } break;
            case 2: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                Integer it = (Integer) o;
                // Zero is ignored. Any other colour goes on every label in the preview holder and
                // then on extraLabel, so the extra label always matches the rest.
                if (it != null && it == 0) {
                    return;
                } else {
                    for (TextView view : activity.mPreviewHolder.labels) {
                        view.setTextColor(it.intValue());
                    }
                    TextView extraLabel = activity.mPreviewHolder.extraLabel;
                    extraLabel.setTextColor(it.intValue());
                }
            } break;
            case 3: {
                Sticker2ContentActivity activity = (Sticker2ContentActivity) target;
                String it = (String) o;
                ((StickerContentBinding) activity.getBinding()).infoPlaceholder.setVisibility(View.GONE);
                // The placeholder is hidden first, so even null or blank info removes it. Only
                // non-blank text replaces infoText and adds the gif sticker icon on its left,
                // padded by dpToPx of 5 against the application context.
                if (it != null && !StringsKt.isBlank(it)) {
                    ((StickerContentBinding) activity.getBinding()).infoText.setText(it);
                    ((StickerContentBinding) activity.getBinding()).infoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gifsticker, 0, 0, 0);
                    ((StickerContentBinding) activity.getBinding()).infoText.setCompoundDrawablePadding(ActivityLauncher.dpToPx(AppContextProvider.getInstance().getContext(), 5.0f));
                }
            } break;
            case 4: {
                WallpaperManageFragment fragment = (WallpaperManageFragment) target;
                Boolean it = (Boolean) o;
                ViewBinding viewBinding = fragment.binding;
                View emptyView = ((EmptyViewBinding) viewBinding).llEmpty;
                // 0 and 8 are View.VISIBLE and View.GONE, so true shows the empty view and false
                // removes it from the layout.
                emptyView.setVisibility(it.booleanValue() ? 0 : 8);
            } break;
            case 5: {
                ThemeContentActivity activity = (ThemeContentActivity) target;
                Boolean it = (Boolean) o;
                // Only true is forwarded; false leaves the binding's loaded flag unchanged.
                if (it) {
                    ((ThemeContentBinding) activity.getBinding()).setLoaded(true);
                }
            } break;
            // Reached for kind 6 and any other value outside 0 to 5.
            default: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                Integer it = (Integer) o;
                int progress = it;
                // Values 0 to 100 inclusive update the bar, the percent label and the view model's
                // downloadProgress. For example, 42 shows a bar at 42 and the text 42%, while -1
                // or 101 skip this block entirely.
                if (progress >= 0 && progress < 101) {
                    ((ThemeDetailBinding) activity.getBinding()).pbDownloadPercent.setProgress(progress);
                    ((ThemeDetailBinding) activity.getBinding()).tvDownloadPercent.setText(progress + "%");
                    activity.getThemeListViewModel().downloadProgress.setValue(progress);
                }
                // 100 also passes the range check above, so completion runs after the bar already
                // shows 100%. It then reveals the complete mark, hides the loading bar and sets
                // Unit on downloadCompleted.
                if (progress == 100) {
                    View completeView = ((ThemeDetailBinding) activity.getBinding()).ivDownloadComplete;
                    completeView.setVisibility(View.VISIBLE);
                    ProgressBar progressBar = ((ThemeDetailBinding) activity.getBinding()).loadingBar;
                    AppUtils.hideView(progressBar);
                    activity.getThemeListViewModel().downloadCompleted.setValue(Unit.INSTANCE);
                }
            }
        }
    }

}
