/*
 * Handles a tap on a button-effect list item. An effect already available is picked at once
 * through the adapter; otherwise TortaRenEditor downloads it and the adapter picks the downloaded
 * item.
 */
package creator;

import android.view.View;

import com.bralerix.tortaren.model.ButtonEffectItem;

import editor.TortaRenEditor;
import holders.ButtonEffectViewHolder;

/** Picks an effect; one not yet on the device is downloaded first and picked once unpacked. */
public final class ButtonEffectClickListener implements View.OnClickListener {
    public final ButtonEffectAdapter adapter;
    public final ButtonEffectItem item;
    public final ButtonEffectViewHolder holder;

    public ButtonEffectClickListener(ButtonEffectAdapter adapter, ButtonEffectItem item, ButtonEffectViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Type 0 items, and items that already have effect paths, need no download.
        if (item.getType() == 0 || !item.effectPathList.isEmpty()) {
            adapter.selectItem(item);
            return;
        }
        TortaRenEditor.downloadEffect(item, (code, downloaded) -> {
            // Any other code leaves the current pick unchanged.
            if (code == 1) {
                adapter.selectItem(downloaded);
            }
        });
    }
}
