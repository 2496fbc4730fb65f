/*
 * Handles the remote font-list response for one selector bar. A network failure shows a toast. A
 * successful result is unwrapped from ResultData to the entity's list and passed, as a copy, to
 * ZalleRioSelectorBar.updateList. A null at any step of the unwrap ends the call quietly.
 */
package zallerio;

import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import retrofit2.Response;

import app.keyboard.FlagStore;

public final class ZalleRioListCallback extends RequestManager.RequestCallback {
    /**
     * Strong reference to the bar that receives the list.
     */
    public final ZalleRioSelectorBar owner;

    public ZalleRioListCallback(ZalleRioSelectorBar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onNetworkError() {
        FlagStore.showToast(R.string.no_network_connected_toast);
    }

    @Override
    public final void onSuccess(Response response, Object result) {
        ResultData data = (ResultData) result;
        if (data != null) {
            ZalleRioEntity entity = (ZalleRioEntity) data.data;
            if (entity != null) {
                List<ZalleRioResouce> list = entity.list;
                if (list != null) {
                    // A snapshot, so later changes to the entity's list do not reach the bar.
                    List fonts = CollectionsKt.toList(list);
                    try {
                        ZalleRioSelectorBar.updateList(this.owner, fonts);
                    }
                    catch (Exception ignored) {
                        // a failed refresh leaves the bar as it is
                    }
                }
            }
        }
    }
}
