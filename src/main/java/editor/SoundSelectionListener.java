package editor;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import creator.SoundAdapter;
import holders.SoundViewHolder;

/** The maker's sound panel, told which sound was tapped. */
public interface SoundSelectionListener extends SoundAdapter.SoundAdapterListener {
    /**
     * holder is the tapped row's view holder, and sound is the sound in that row.
     */
    void onSoundSelected(SoundViewHolder holder, Sound sound, int position);
}
