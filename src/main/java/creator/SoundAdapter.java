/*
 * RecyclerView adapter for the sound choices in the theme creator; it tracks the chosen sound by
 * name in selectedName. Binding marks the row whose name matches, adopts row 0's name when nothing
 * is chosen yet, and picks the icon by sound type. Each row's click goes to a SoundClickListener,
 * which carries whether the row was selected at bind time.
 */
package creator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.permission.Theme2;
import app.permission.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import holders.SoundViewHolder;

public final class SoundAdapter extends RecyclerView.Adapter {
    /**
     * SoundClickListener casts this to editor.SoundSelectionListener, so it must implement that
     * interface.
     */
    public SoundAdapterListener listener;

    public List<Sound> sounds;

    public String selectedName;

    /**
     * A null or empty str leaves the choice to the row bound at position 0.
     */
    public SoundAdapter(String str) {
        this.sounds = new ArrayList<>();
        this.selectedName = str;
    }

    @Override
    public final int getItemCount() {
        return this.sounds.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_sound_item, parent, false);
        SoundViewHolder SoundViewHolder = new SoundViewHolder(inflate);
        return SoundViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        Drawable drawable;
        SoundViewHolder SoundViewHolder = (SoundViewHolder) viewHolder;
        Sound sound = (Sound) this.sounds.get(i);
        // Binding row 0 while no name is chosen makes that sound the default selection, changing
        // adapter state during binding.
        if (TextUtils.isEmpty(this.selectedName) && i == 0) {
            this.selectedName = sound.name;
        }
        // selectedName may still be null here, for example when a row other than 0 binds first.
        boolean equals = TextUtils.equals(this.selectedName, sound.name);
        if (equals) {
            SoundViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
        }
        else {
            SoundViewHolder.selectedIndicator.setVisibility(View.GONE);
        }
        SoundViewHolder.icon.setPadding(0, 0, 0, 0);
        int type = sound.type;
        // Type 4 shows the current theme's icon, falling back to ic_icon when no theme is set or
        // it has no icon drawable.
        if (type == 4) {
            Theme2 theme = ThemeManager.Companion.INSTANCE.currentTheme;
            if (theme == null) {
                drawable = null;
            }
            else {
                drawable = theme.getIconDrawable();
            }
            if (drawable == null) {
                SoundViewHolder.icon.setImageResource(R.drawable.ic_icon);
            }
            else {
                SoundViewHolder.icon.setImageDrawable(drawable);
            }
        }
        else if (type == 5) {
            Glide.with(SoundViewHolder.icon.getContext()).load(sound.preview).into(SoundViewHolder.icon);
        }
        else {
            Context context = SoundViewHolder.icon.getContext();
            // getIdentifier returns 0 when no drawable has that name, which switches to the
            // sound_item_img fallback.
            int identifier = context.getResources().getIdentifier(sound.icon, "drawable", context.getPackageName());
            if (identifier == 0) {
                context = SoundViewHolder.icon.getContext();
                identifier = R.drawable.sound_item_img;
            }
            try {
                SoundViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, identifier));
            }
            catch (Exception e) {
                e.printStackTrace();
                SoundViewHolder.icon.setImageResource(R.drawable.sound_item_img);
            }
        }
        final Sound sound2 = sound;
        // equals is captured now, so a click on this row uses the selection as it stood at this
        // bind.
        SoundViewHolder.itemView.setOnClickListener(new SoundClickListener(this, equals, sound2, SoundViewHolder, i));
    }

    public interface SoundAdapterListener {
    }
}
