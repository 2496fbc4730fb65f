/*
 * Observer for two boolean streams on the theme content screen, chosen by the kind fixed at
 * construction. Kind 0 treats true as an exit request: it looks up the "apply" ad configuration
 * and then closes the screen. Any other kind treats true as a failed download and shows a message.
 * False values are ignored in both branches, and null fails the Kotlin null check.
 */
package theme.detail;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.panda.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeResultObserver implements Observer {
    public final int kind;
    public final ThemeContentActivity activity;

    public ThemeResultObserver(ThemeContentActivity themeContentActivity, int i10) {
        this.kind = i10;
        this.activity = themeContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThemeContentActivity themeContentActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i10 = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "exit");
                // The ad lookup runs before finish, while the activity is not yet finishing, and
                // is skipped when no "apply" config exists.
                if (bool.booleanValue()) {
                    AdProvider findConfig = AdRegistry.INSTANCE.findConfig("apply");
                    if (findConfig != null) {
                        findConfig.findAdUnit(themeContentActivity);
                    }
                    themeContentActivity.finish();
                    return;
                }
                return;
            default:
                ThemeContentActivity themeContentActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i11 = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(themeContentActivity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "failed");
                if (bool2.booleanValue()) {
                    themeContentActivity2.showMessage(R.string.download_failed);
                    return;
                }
                return;
        }
    }
}
