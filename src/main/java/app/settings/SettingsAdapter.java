package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Rows of the app settings list; a click hands the row's item to onItemClick. */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    /**
     * Callers fill this list directly and must notify the adapter afterwards, since nothing here
     * does.
     */
    public final ArrayList<SettingsItem> items = new ArrayList<>();
    /**
     * Takes the clicked SettingsItem; null means row clicks do nothing.
     */
    public Function1 onItemClick;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SettingsItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.titleRes);
        // Set on every bind so a recycled row reports its current item; onItemClick is read at
        // click time, so it can be assigned after binding.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
