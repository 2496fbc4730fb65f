/*
 * Widens the touch target of the sound try screen's seek bar: touches on the view this listener is
 * attached to that fall inside the bar's horizontal span and within 40 pixels above or below it
 * are rewritten and handed to the seek bar.
 */
package app.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import binding.KeyboardSoundTryBinding;

import com.bralerix.sound.ui.KeyboardSoundTryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SoundTryTouchListener implements View.OnTouchListener {
    public final KeyboardSoundTryActivity activity;

    public SoundTryTouchListener(KeyboardSoundTryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        KeyboardSoundTryActivity owner = activity;
        KeyboardSoundTryActivity.Companion companion = KeyboardSoundTryActivity.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // getHitRect gives the bar's bounds in its parent's coordinates, and the checks below
        // compare the event against them in that space.
        Rect seekBarArea = new Rect();
        ((KeyboardSoundTryBinding) owner.getBinding()).seekBar.getHitRect(seekBarArea);
        // Touches within 40px above or below the seek bar are forwarded to it, vertically centred
        if (event.getY() < ((float) (seekBarArea.top - 40)) || event.getY() > ((float) (seekBarArea.bottom + 40)) || event.getX() < ((float) seekBarArea.left) || event.getX() > ((float) seekBarArea.right)) {
            // Returning false leaves touches outside the band to other handlers.
            handled = false;
        } else {
            // The copy keeps time, action and meta state, and x becomes relative to the bar's left
            // edge: a touch at x 130 over a bar starting at 100 sends x 30.
            MotionEvent offsetMotionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX() - ((float) seekBarArea.left), ((float) seekBarArea.top) + (((float) seekBarArea.height()) / 2.0f), event.getMetaState());
            handled = ((KeyboardSoundTryBinding) owner.getBinding()).seekBar.onTouchEvent(offsetMotionEvent);
        }
        return handled;
    }
}
