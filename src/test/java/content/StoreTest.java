package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralerix.ui.Sticker2StoreActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void joinGroupOpensTheGroupPageAndCancelOnlyCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sticker2StoreActivity.class)
                .putExtra("key_group_url", "https://group.example/stickers");
        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class, intent).setup().get();
        store.findViewById(R.id.join_group_button).performClick();
        store.groupDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(store.groupDialog.isShowing());
        assertEquals(null, shadowOf(store).getNextStartedActivity());

        store.findViewById(R.id.join_group_button).performClick();
        store.groupDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(store.groupDialog.isShowing());
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://group.example/stickers", view.getDataString());
    }
}
