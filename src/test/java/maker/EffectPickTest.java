package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static themes.ThemeServerRule.waitUntil;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonEffectItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tortaren.ThemeApplyTask;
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
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 56);
        ButtonEffectItem effect = (ButtonEffectItem) activity.editor.effectAdapter.items.get(1);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> activity.binding.buttonEffect == effect);
        assertEquals(View.VISIBLE, activity.previewHolder.previewView.getVisibility());
        assertSame(effect, activity.previewHolder.effectItem);
        waitUntil(() -> activity.previewHolder.previewState == effect.effectPathList.size());
    }

    @Test
    public void themeBlurAndBrightnessApplyToTheMakerBackground() {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        activity.theme.blur = 8f;
        activity.theme.brightness = 40;
        new ThemeApplyTask(activity, activity.theme).run();
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) activity.binding.previewBackground.getColorFilter()).getColorMatrix(matrix);
        assertEquals(40f, matrix.getArray()[4], 0f);
    }
}
