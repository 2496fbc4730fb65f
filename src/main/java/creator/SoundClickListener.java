/*
 * Click handler for one sound row. A row that was selected when bound ignores clicks. Otherwise,
 * if the adapter has a listener, it passes holder, sound and position to that listener as an
 * editor.SoundSelectionListener. It then logs a "customized_sound" click event whose vip parameter
 * is "1" when vip_status is 1 and "0" otherwise. With no listener, nothing happens and no event is
 * sent.
 */
package creator;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.event.app.AppEventLogger;

import app.bootstrap.AppContextProvider;

import java.util.Objects;

import holders.SoundViewHolder;

public final class SoundClickListener implements View.OnClickListener {
    public final Sound sound;

    public final SoundViewHolder holder;

    public final SoundAdapter adapter;

    public final int position;

    public final boolean selected;

    public SoundClickListener(SoundAdapter soundAdapter, boolean selected, Sound sound, SoundViewHolder soundViewHolder, int position) {
        this.adapter = soundAdapter;
        this.selected = selected;
        this.sound = sound;
        this.holder = soundViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SoundAdapter soundAdapter = this.adapter;
        boolean isSelected = this.selected;
        Sound sound = this.sound;
        SoundViewHolder soundViewHolder = this.holder;
        int position = this.position;
        // Throws NullPointerException for a null adapter before any other check.
        Objects.requireNonNull(soundAdapter);
        if (!isSelected) {
            SoundAdapter.SoundAdapterListener soundAdapterListener = soundAdapter.listener;
            if (soundAdapterListener != null) {
                ((editor.SoundSelectionListener) soundAdapterListener).onSoundSelected(soundViewHolder, sound, position);
                String tag = AppEventLogger.TAG;
                AppEventLogger.AppEventParams appEventParams = new AppEventLogger.AppEventParams();
                appEventParams.put("vip", sound.vip_status == 1 ? "1" : "0");
                AppContextProvider.getInstance().getContext();
                AppEventLogger.logEvent("customized_sound", "click", "show", appEventParams);
            }
        }
    }
}
