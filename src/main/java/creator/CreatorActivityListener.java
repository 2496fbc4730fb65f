package creator;

import com.bralerix.tortaren.TortaRenActivity;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import editor.SoundSelectionListener;
import editor.TortaRenEditor;
import holders.SoundViewHolder;

/** Ties the maker's editor panels to the maker screen, whose preview shows what is picked. */
public final class CreatorActivityListener implements TortaRenEditor.EditorListener, SoundSelectionListener {
    public final TortaRenActivity activity;

    public CreatorActivityListener(TortaRenActivity activity) {
        this.activity = activity;
    }

    /** The picked key sound goes into the theme made, and the picker marks it. */
    @Override
    public void onSoundSelected(SoundViewHolder holder, Sound sound, int position) {
        // Stored by name. The picker marks the row whose name matches and redraws every row so the
        // old mark clears.
        activity.theme.sound = sound.name;
        activity.editor.soundAdapter.selectedName = sound.name;
        activity.editor.soundAdapter.notifyDataSetChanged();
    }
}
