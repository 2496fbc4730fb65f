/*
 * Checks the effect and key-sound pickers in TortaRenActivity: a tapped row in each RecyclerView
 * updates the editor state that the preview and the save button read. Both tests wait for the
 * adapters to fill, then measure and lay out the list by hand so rows have view holders to click.
 */
package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonEffectItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class EffectPickTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    @Test
    public void pickedEffectIsDownloadedSelectedAndPlayedInThePreview() throws Exception {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        waitUntil(() -> activity.editor.effectAdapter.items.size() == 3);
        RecyclerView list = activity.binding.effectList;
        // The explicit 480 by 56 measure and layout bind the visible rows;
        // findViewHolderForAdapterPosition returns null for any row that is not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 56);
        // The item at position 1 is the one tapped; keeping the instance lets the test check
        // identity rather than equality.
        ButtonEffectItem effect = (ButtonEffectItem) activity.editor.effectAdapter.items.get(1);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Selecting and fetching the effect happens asynchronously, so the test waits until the
        // binding holds this very item.
        waitUntil(() -> activity.binding.buttonEffect == effect);
        assertEquals(View.VISIBLE, activity.previewHolder.previewView.getVisibility());
        assertSame(effect, activity.previewHolder.effectItem);
        // previewState reaching the effect's path count is taken as the preview having run through
        // all of its paths.
        waitUntil(() -> activity.previewHolder.previewState == effect.effectPathList.size());
    }

    @Test
    public void pickedKeySoundIsKeptInTheTheme() throws Exception {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        waitUntil(() -> activity.editor.soundAdapter.sounds.size() == 4);
        RecyclerView list = activity.binding.soundList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 56);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The picked sound is on the activity's theme at once, with no wait.
        assertEquals("Piano", activity.theme.sound);
        activity.binding.btnSave.performClick();
        // Save passes the CustomTheme2 as the serializable "theme" extra of the started activity,
        // and it carries the same sound.
        assertEquals("Piano", ((CustomTheme2) shadowOf(activity).getNextStartedActivity().getSerializableExtra("theme")).sound);
    }
}
