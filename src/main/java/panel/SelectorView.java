/*
 * Wires five buttons to the running keyboard service. The arrow buttons send down-up key events,
 * and the other three ask the current editor to perform its select-all, copy or paste context-menu
 * action. Each button does nothing when the service or editor is missing.
 */
package panel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

/**
 * The selector popup's content: cursor left/right, select all, copy and paste on the editor.
 */
public final class SelectorView {
    public SelectorView(Context context, View root) {
        root.findViewById(R.id.selector_left).setOnClickListener(v -> key(KeyEvent.KEYCODE_DPAD_LEFT));
        root.findViewById(R.id.selector_right).setOnClickListener(v -> key(KeyEvent.KEYCODE_DPAD_RIGHT));
        root.findViewById(R.id.selector_select_all).setOnClickListener(v -> action(android.R.id.selectAll));
        root.findViewById(R.id.selector_copy).setOnClickListener(v -> action(android.R.id.copy));
        root.findViewById(R.id.selector_paste).setOnClickListener(v -> action(android.R.id.paste));
    }

    private static void key(int keyCode) {
        if (LatinIME.j != null) {
            // Sends both a press and a release, so the editor sees one complete key stroke.
            LatinIME.j.sendDownUpKeyEvents(keyCode);
        }
    }

    private static void action(int id) {
        // ic stays null when there is no service or no bound editor, and both cases skip the
        // action.
        InputConnection ic = LatinIME.j == null ? null : LatinIME.j.getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(id);
        }
    }
}
