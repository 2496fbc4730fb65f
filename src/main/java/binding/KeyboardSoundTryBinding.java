/*
 * Binds the key sound try-out layout. The inflate overloads build the view, bind wraps a view that
 * already exists, and the private constructor finds the seek bar, background image and action bar
 * by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/**
 * View binding of activity_keyboard_sound_try.
 */
public final class KeyboardSoundTryBinding implements ViewBinding {
    private final View root;
    public final SeekBar seekBar;
    public final AppCompatImageView bgIV;
    public final View actionBar;

    private KeyboardSoundTryBinding(View root) {
        this.root = root;
        seekBar = root.findViewById(R.id.seek_bar);
        bgIV = root.findViewById(R.id.bg_iv);
        actionBar = root.findViewById(R.id.action_bar);
    }

    public static KeyboardSoundTryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyboardSoundTryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated detached and then added by hand when attach is set. It still gets
        // the parent's layout params, but the parent must be non-null in that case.
        View view = inflater.inflate(R.layout.activity_keyboard_sound_try, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static KeyboardSoundTryBinding bind(View view) {
        return new KeyboardSoundTryBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
