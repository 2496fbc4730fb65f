/*
 * Adapter for the maker's key-button styles. loadButtons fetches the list synchronously through
 * MakerServer. Binding marks the style whose id equals the theme's buttonId. A tap applies a
 * parsed style at once, or first registers a callback in ButtonManager and starts a Downloader for
 * the style's zip. select writes the id into the theme, restyles every preview key and rebinds the
 * list so the mark moves.
 */
package creator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonItem;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ikeyboard.theme.panda.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import download.DownloadTask;
import download.Downloader;
import holders.ButtonEffectViewHolder;
import tortaren.ButtonManager;
import tortaren.CustomThemeEvents;

/**
 * The maker's key-button style panel: lists the server's styles; a picked style is downloaded,
 * unpacked and parsed, then shown on the preview's keys.
 */
public final class ButtonPanel extends RecyclerView.Adapter<ButtonEffectViewHolder> {
    /** code 1: downloaded, unpacked and parsed; 2: the download failed. */
    public interface DownloadCallback {
        void onDownloadResult(int code, ButtonItem item);
    }

    public final TortaRenActivity activity;
    public final ArrayList<ButtonItem> items = new ArrayList<>();

    public ButtonPanel(TortaRenActivity activity) {
        this.activity = activity;
    }

    public static List<ButtonItem> loadButtons() {
        // This is a blocking network call and returns null when it fails, so callers must handle
        // null.
        return MakerServer.get("maker/buttons", new TypeToken<List<ButtonItem>>() {}.getType());
    }

    /** The callback waits in ButtonManager under the item id until the download ends. */
    public static void download(ButtonItem item, DownloadCallback callback) {
        ButtonManager manager = ButtonManager.getInstance();
        // The map belongs to ButtonManager and may be used by other threads, so the put is made
        // under its lock. Registering before start lets the download's end find the callback.
        synchronized (manager.pendingDownloads) {
            manager.pendingDownloads.put(item.getId(), callback);
        }
        // The zip is saved as <id>.zip in the manager's download folder, for example "b12.zip" for
        // id "b12".
        File zip = new File(manager.getDownloadDir(), item.getId() + ".zip");
        new Downloader(manager).start(new DownloadTask(item.zip, zip, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ButtonEffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ButtonEffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_button_effect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonEffectViewHolder holder, int position) {
        ButtonItem item = items.get(position);
        Glide.with(holder.icon).load(item.preview).into(holder.icon);
        // Only the row whose id equals the theme's buttonId shows the mark.
        holder.selectedIndicator.setVisibility(item.getId().equals(activity.theme.buttonId) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The event is reported as "apply" when the style is already parsed, and as "download"
            // otherwise.
            CustomThemeEvents.trackButtonClick(v.getContext(), item, item.buttonInfo != null ? "apply" : "download", "customized");
            if (item.buttonInfo != null) {
                select(item);
            } else {
                download(item, (code, downloaded) -> {
                    // The style is applied only when the download succeeded and parsing produced
                    // buttonInfo.
                    if (code == 1 && downloaded.buttonInfo != null) {
                        select(downloaded);
                    }
                });
            }
        });
    }

    /** The style's key image and key text colour go on every key of the preview. */
    private void select(ButtonItem item) {
        // The id is set before notifyDataSetChanged, so rebinding moves the mark to this row.
        activity.theme.buttonId = item.getId();
        // Each preview key is cast to TextView, so the keys must all be TextViews.
        // Color.parseColor throws on an unknown colour string.
        for (View key : activity.previewHolder.keys) {
            // The normal-state image file is decoded again for each key. When it cannot be
            // decoded, createFromPath gives null, which clears the key's background.
            key.setBackground(Drawable.createFromPath(item.buttonInfo.normal.getPath()));
            ((TextView) key).setTextColor(Color.parseColor(item.buttonInfo.textColor));
        }
        notifyDataSetChanged();
    }
}
