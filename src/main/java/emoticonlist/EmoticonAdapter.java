/*
 * Shows a list of strings in a RecyclerView, one centred TextView row per string. Rows are built
 * in code, not from a layout, and binding copies the string at the row's position into the
 * holder's text view.
 */
package emoticonlist;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The text faces of one emoticon pack, one row each (EmoticonContentActivity's list). */
public final class EmoticonAdapter extends RecyclerView.Adapter<EmoticonAdapter.Holder> {
    public final Context context;
    /**
     * Held by reference; after changing it the caller must notify the adapter, since getItemCount
     * and binding read it directly.
     */
    public final ArrayList<String> items;

    public EmoticonAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so 18 follows the user's font size setting.
        textView.setTextSize(18f);
        // Converts 12 dp to pixels by density and truncates: density 2.0 gives 24 px, 2.625 gives
        // 31.5, cut to 31.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.textView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public Holder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
