/*
 * Runnable that applies a custom theme's blur and brightness to the activity's background; the
 * theme's fields are read when run executes, not when the task is built, so later changes to the
 * theme are used.
 */
package tortaren;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;

public final class ThemeApplyTask implements Runnable
{
    public final TortaRenActivity activity;
    public final CustomTheme2 theme;

    public ThemeApplyTask(TortaRenActivity tortaRenActivity, CustomTheme2 theme)
    {
        this.activity = tortaRenActivity;
        this.theme = theme;
    }

    @Override
    public final void run()
    {
        TortaRenActivity activity = this.activity;
        CustomTheme2 theme = this.theme;
        float blur = theme.blur;
        int brightness = theme.brightness;
        activity.applyBackgroundEffect(blur, brightness);
    }
}
