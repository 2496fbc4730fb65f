/*
 * Builds the text-face page in code, with no layout file: two parallel string arrays become a
 * vertical list of padded text rows inside a scroll view. Titles and face strings are paired by
 * index, and each face string is split on single spaces into that pack's emoticons. Each row's
 * click listener captures its own title and emoticon list, and passes them as extras when it
 * starts the pack screen.
 */
package textface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The extras pager's text-face page: one row per pack (arrays textface_pack_titles / _faces);
 * a row opens the pack's screen (EmoticonContentActivity, "key_title", "key_emoticons").
 */
public class StoreExtraFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        String[] titles = getResources().getStringArray(R.array.textface_pack_titles);
        String[] faces = getResources().getStringArray(R.array.textface_pack_faces);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, truncating any fraction; at density 2.0 each side gets 32 px,
        // and at 1.5 it gets 24 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final String title = titles[i];
            // faces needs at least as many entries as titles, or faces[i] throws. "a b c" gives
            // [a, b, c], two adjacent spaces give an empty entry between faces, and an empty
            // string gives one empty entry, so get(0) below always has an element. The copy into
            // an ArrayList is what putStringArrayListExtra accepts.
            final ArrayList<String> emoticons = new ArrayList<>(Arrays.asList(faces[i].split(" ")));
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            // The row's label is the pack title, two spaces, then the pack's first face.
            row.setText(title + "  " + emoticons.get(0));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EmoticonContentActivity.class);
                    intent.putExtra("key_title", title);
                    intent.putStringArrayListExtra("key_emoticons", emoticons);
                    startActivity(intent);
                }
            });
            list.addView(row);
        }
        // Wrapping the list in a ScrollView keeps packs beyond the screen height reachable.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }
}
