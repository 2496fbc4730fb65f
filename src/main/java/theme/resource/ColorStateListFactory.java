/*
 * Builds a pressed/normal ColorStateList from two theme color keys read through ThemeColorReader,
 * so any key the reader lacks comes out as color 0.
 */
package theme.resource;

import android.content.res.ColorStateList;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

public final class ColorStateListFactory {

    public final ThemeColorReader colorReader;
    public final ArrayMap<String, ColorStateList> stateColorCache;

    public ColorStateListFactory(@NonNull ThemeColorReader colorReader) {
        this.colorReader = colorReader;
        this.stateColorCache = new ArrayMap<>(3);
    }

    @NonNull
    public ColorStateList createColorStateList(@NonNull String normalKey, @NonNull String pressedKey) {
        int normal = colorReader.getColor(normalKey);
        int pressed = colorReader.getColor(pressedKey);
        // ColorStateList uses the first spec that matches, and the empty spec matches every state,
        // so the pressed spec must come first; in the reverse order the pressed color would never
        // show.
        int[][] states = {
                {android.R.attr.state_pressed},
                new int[0],
        };
        int[] colors = {pressed, normal};
        return new ColorStateList(states, colors);
    }
}
