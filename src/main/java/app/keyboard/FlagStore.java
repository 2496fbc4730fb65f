package app.keyboard;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import java.util.LinkedHashMap;

import app.util.PreferenceHelper;
import board.BoardType;
import container.KeyboardContainer;
import keyboardview.KeyboardViewProvider;
import ce.Board;

/**
 * The keyboard's board manager: shows, hides and closes the boards of LatinIME's input view, and
 * keeps the set of open board types (flags) and the key view.
 */
public final class FlagStore {
    /**
     * Insertion order is kept, so closeAll closes boards in the order they were first added. A
     * type may map to null when its board could not be made.
     */
    public static final LinkedHashMap<BoardType, Object> open = new LinkedHashMap<>();
    public static ViewGroup container;
    public static BoardType current;
    public static String language;
    public static KeyboardView keyboardView;

    private static ContextThemeWrapper context;

    /**
     * The boards' shared context over the running keyboard, which a board may give a theme (the
     * service's own theme is fixed once it is created).
     */
    public static Context getContext() {
        LatinIME ime = LatinIME.j;
        if (ime == null) {
            return null;
        }
        // The wrapper is rebuilt when the running service is another instance, so it is never kept
        // over an older service.
        if (context == null || context.getBaseContext() != ime) {
            context = new ContextThemeWrapper(ime, 0);
        }
        return context;
    }

    public static boolean has(BoardType type) {
        return open.containsKey(type);
    }

    public static boolean contains(BoardType type) {
        return has(type);
    }

    public static void put(BoardType type, Object value) {
        open.put(type, value);
    }

    public static void remove(BoardType type) {
        open.remove(type);
    }

    public static void mark(BoardType type) {
        current = type;
    }

    public static Board getBoard(BoardType type) {
        Object board = open.get(type);
        return board instanceof Board ? (Board) board : null;
    }

    /**
     * Creates the board on first show (from its type's class), adds its view to the input view and
     * starts it; a shown board gets the intent through onNewIntent.
     */
    public static void showBoard(BoardType type, Intent intent) {
        Board board = getBoard(type);
        if (board == null) {
            // Without a class or a container, the type is still recorded (as null) so has()
            // reports it. Nothing is shown, and current is left as it is.
            if (type.boardClass == null || container == null) {
                put(type, null);
                return;
            }
            try {
                // The class needs a public no-argument constructor. Any failure to make it is
                // rethrown as IllegalStateException.
                board = (Board) Class.forName(type.boardClass).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            open.put(type, board);
            board.onCreate(intent);
            // the input board's keys go in the keyboard area, under its float-size icon
            ViewGroup parent = type == BoardType.BOARD_INPUT ? getKeyboardContainer() : container;
            board.view = board.onCreateView(parent);
            // Boards other than the input board are appended last, so they draw over the children
            // added before them.
            parent.addView(board.view, type == BoardType.BOARD_INPUT ? 0 : parent.getChildCount());
        } else {
            board.onNewIntent(intent);
            board.view.setVisibility(View.VISIBLE);
        }
        current = type;
        board.onStart();
    }

    public static void setBoardType(BoardType type, Intent intent) {
        // The previous board is only hidden, not closed, so showing it again reuses it through
        // onNewIntent.
        if (current != null && current != type) {
            hideBoard(current);
        }
        showBoard(type, intent);
    }

    public static void hideBoard(BoardType type) {
        Board board = getBoard(type);
        // Only a visible board is stopped, so hiding it twice calls onStop once.
        if (board != null && board.view.getVisibility() == View.VISIBLE) {
            board.onStop();
            board.view.setVisibility(View.GONE);
        }
    }

    public static void closeBoard(BoardType type) {
        Board board = getBoard(type);
        // The type is unregistered before the board stops, so has() is already false during onStop
        // and onDestroy.
        remove(type);
        if (board != null) {
            board.onStop();
            if (board.view.getParent() != null) {
                ((ViewGroup) board.view.getParent()).removeView(board.view);
            }
            board.onDestroy();
        }
        if (current == type) {
            current = null;
        }
    }

    public static void closeAll() {
        // The keys are copied first because closeBoard removes entries from the map.
        for (BoardType type : open.keySet().toArray(new BoardType[0])) {
            closeBoard(type);
        }
    }

    public static KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public static KeyboardContainer getKeyboardContainer() {
        InputRootView root = KeyboardViewProvider.getInputRootView();
        return root == null ? null : root.floatKeyboardLayout;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        // This throws NullPointerException when no keyboard service is running, since getContext
        // returns null then.
        return getContext().getResources().getDisplayMetrics();
    }

    public static void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The user's "user experience" setting (default on) that lets the reporters send events.
     */
    public static boolean isUserExperienceEnabled() {
        return PreferenceHelper.getBoolean("pref_user_experience", true);
    }

    public static void applyLanguage(String language) {
        FlagStore.language = language;
        // String.valueOf passes a null language to the logger as the text "null".
        AppEventLogger.currentLanguage = String.valueOf(language);
    }
}
