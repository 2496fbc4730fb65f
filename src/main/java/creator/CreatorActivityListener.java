package creator;

import com.bralerix.tortaren.TortaRenActivity;

import editor.TortaRenEditor;

/** Ties the maker's editor panels to the maker screen, whose preview shows what is picked. */
public final class CreatorActivityListener implements TortaRenEditor.EditorListener {
    public final TortaRenActivity activity;

    public CreatorActivityListener(TortaRenActivity activity) {
        this.activity = activity;
    }
}
