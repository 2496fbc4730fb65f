/*
 * Runs once the preview's video player has prepared its source: it sets the video to loop, starts
 * it, and hides the static background image so the video shows behind the keys.
 */
package keyboard.preview;

import android.media.MediaPlayer;
import android.view.View;

public final class PreviewVideoListener implements MediaPlayer.OnPreparedListener
{
    public final KeyboardPreview preview;

    public PreviewVideoListener(KeyboardPreview keyboardPreview)
    {
        this.preview = keyboardPreview;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        KeyboardPreview keyboardPreview = this.preview;
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        View view = keyboardPreview.keyboardBackground;
        view.setVisibility(View.GONE);
    }
}
