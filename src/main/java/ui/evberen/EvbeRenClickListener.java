/*
 * Opens EntryActivity from the application context with the emoticons extra and a source tag, then
 * logs a text-face event. NEW_TASK is needed because the start comes from a non-activity context,
 * and CLEAR_TOP closes any activities above an existing EntryActivity in its task.
 */
package ui.evberen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.bootstrap.AppContextProvider;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.entry.EntryActivity;

public final class EvbeRenClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        Context context = AppContextProvider.getInstance()
                .getContext();
        Intent intent = new Intent(context, EntryActivity.class);
        intent.putExtra("EMOTICONS", true);
        intent.putExtra("key_source", "sticker_store_textface");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextProvider.getInstance()
                .getContext()
                .startActivity(intent);
        AppContextProvider.getInstance()
                .getContext();
        AppEventLogger.logEvent("keyboard_text_face", "to_top", "event", null);
    }
}
