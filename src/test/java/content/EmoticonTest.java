/*
 * Robolectric test of the emoticon screen from intent to apply. It opens EmoticonContentActivity
 * with a title and two emoticons, clicks download and waits with waitUntil until the view model
 * reaches DOWNLOADED. It then checks the recorded progress values, the bound views and what apply
 * does. State and progress are read from the view model's LiveData.
 */
package content;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import emoticon.DownloadState;
import emoticon.EmoticonContentViewModel;
import databinding.EmoticonContentBinding;

@RunWith(RobolectricTestRunner.class)
public class EmoticonTest {

    @Test
    public void emoticonDownloadThenApply() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmoticonContentActivity.class)
                .putExtra("key_title", "Happy")
                .putStringArrayListExtra("key_emoticons", new ArrayList<>(Arrays.asList("(^_^)", "(*^▽^*)")));
        EmoticonContentActivity screen = Robolectric.buildActivity(EmoticonContentActivity.class, intent).setup().get();
        EmoticonContentViewModel vm = screen.viewModel;
        List<Integer> seen = new ArrayList<>();
        // observeForever records every progress value, whatever the screen's lifecycle state.
        vm.getProgressLiveData().observeForever(seen::add);
        assertEquals(DownloadState.DOWNLOAD, vm.getStateLiveData().getValue());
        screen.findViewById(R.id.download_button).performClick();
        assertEquals(DownloadState.DOWNLOADING, vm.getStateLiveData().getValue());
        // The download completes asynchronously, so waitUntil polls the state rather than reading
        // it once.
        waitUntil(() -> vm.getStateLiveData().getValue() == DownloadState.DOWNLOADED);
        // 0, three steps that never go down and stay below 100, then 100
        assertEquals(5, seen.size());
        // Compares seen[1..3] with their predecessors: equal steps pass, and 100 is allowed only
        // at seen[4].
        for (int i = 1; i < 4; i++) {
            assertTrue(seen.get(i) >= seen.get(i - 1) && seen.get(i) <= 99);
        }
        assertEquals(100, (int) seen.get(4));
        // the shared observers drew the pack and the finished download
        EmoticonContentBinding binding = screen.getBinding();
        assertEquals("Happy", binding.titleText.getText().toString());
        // One item per emoticon passed in the intent.
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("100%", binding.progressText.getText().toString());
        // After the download the apply row is shown and the download row is gone.
        assertEquals(View.VISIBLE, binding.applyLayout.getVisibility());
        assertEquals(View.GONE, binding.downloadLayout.getVisibility());
        // apply opens the try-out keyboard and closes the screen
        binding.applyButton.performClick();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The same click also calls finish.
        assertTrue(screen.isFinishing());
    }
}
