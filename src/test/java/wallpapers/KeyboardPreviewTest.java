package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.detail.DetailActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreviewTest {
    @Test
    public void pagerOpensOnTelegramAndSetupContinuesAfterTheSettings() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("source", "more_keyboard_tg").putExtra("index", 1)).setup().get();
        assertEquals(300, activity.getBinding().viewPager.getAdapter().getCount());
        assertEquals(151, activity.getCurrentPage());
        ViewPager pager = activity.getBinding().viewPager;
        View page = (View) pager.getAdapter().instantiateItem(pager, 151);
        assertEquals(activity.getString(R.string.telegram), ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        activity.getBinding().viewPager.setCurrentItem(152);
        assertEquals(152, activity.getCurrentPage());

        // the keyboard is not enabled: the input method settings, and again after coming back from them
        activity.getBinding().setupTV.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
