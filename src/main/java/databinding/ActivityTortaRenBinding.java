/*
 * Wraps the maker screen. The constructor finds each child view by id under the given
 * LinearLayout, and inflate builds that layout with no parent before handing it to the
 * constructor. buttonEffect is the only mutable state, and setButtonEffect only stores it, so any
 * view that should reflect it has to be updated by the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.tortaren.model.ButtonEffectItem;
import com.ikeyboard.theme.panda.R;

/** Binding of activity_torta_ren (the maker screen); buttonEffect is its data variable. */
public final class ActivityTortaRenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView previewBackground;
    public final Button btnSave;
    public final View preview;
    public final RecyclerView effectList;
    public final RecyclerView buttonList;
    public final RecyclerView soundList;
    public final SeekBar blurBar;
    public final SeekBar brightnessBar;
    /**
     * Null until setButtonEffect is called; not final, so it can be replaced at any time.
     */
    public ButtonEffectItem buttonEffect;

    /**
     * Each findViewById searches the whole subtree under rootView; an id missing from the layout
     * leaves its field null rather than failing here.
     */
    public ActivityTortaRenBinding(LinearLayout rootView) {
        this.rootView = rootView;
        previewBackground = rootView.findViewById(R.id.preview_background);
        btnSave = rootView.findViewById(R.id.btn_save);
        preview = rootView.findViewById(R.id.preview);
        effectList = rootView.findViewById(R.id.effect_list);
        buttonList = rootView.findViewById(R.id.button_list);
        soundList = rootView.findViewById(R.id.sound_list);
        blurBar = rootView.findViewById(R.id.blur_bar);
        brightnessBar = rootView.findViewById(R.id.brightness_bar);
    }

    public static ActivityTortaRenBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied against any container,
        // and the view is left unattached.
        return new ActivityTortaRenBinding((LinearLayout) inflater.inflate(R.layout.activity_torta_ren, null, false));
    }

    public void setButtonEffect(ButtonEffectItem buttonEffect) {
        this.buttonEffect = buttonEffect;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
