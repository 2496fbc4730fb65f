/*
 * Builds a MoreAppsAdapter whose callback records each item it is handed, binds one theme cell and
 * clicks it. Two quick clicks must hand the item over once only. After waiting past the tap guard,
 * the holder is bound to the empty item, and a click on it must not reach the callback.
 */
package themes;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.moreapps.MoreAppsAdapter;
import app.moreapps.ThemeViewHolder;
import kotlin.Unit;

/** The customize row's theme cells: name shown, a tap hands the theme on once, the empty cell does nothing. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsAdapterTest {
    @Test
    public void cellShowsNameAndTapOpensItsThemeOnce() throws InterruptedException {
        List<ThemeItem> opened = new ArrayList<>();
        // The click callback is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        MoreAppsAdapter adapter = new MoreAppsAdapter(item -> {
            opened.add(item);
            return Unit.INSTANCE;
        });
        ThemeItem item = new ThemeItem(new Theme("t03", "Ocean Keys", "com.panda.theme.oceankeys", null));
        adapter.themes.add(item);
        ThemeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Ocean Keys", ((TextView) holder.itemView.findViewById(R.id.nameTV)).getText().toString());
        holder.itemView.performClick();
        // The second click comes within the guard window and is dropped.
        holder.itemView.performClick();
        assertEquals(List.of(item), opened);

        // past the one-second tap guard, the empty cell still opens nothing
        Thread.sleep(1100);
        // bind is called directly, because EMPTY is not in the adapter's themes list.
        holder.bind(ThemeItem.getEMPTY());
        holder.itemView.performClick();
        assertEquals(1, opened.size());
    }
}
