/*
 * Reports the outcome of the submitStickers call through showUploadResult: any successful response
 * gives 2, HTTP 504 gives 5, and other HTTP errors and generic errors give 6. It has no onFailure
 * override of its own.
 */
package app.ui.listener;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;

public final class UploadStickerResultCallback extends RequestManager.Callback<ResultData<Sticker2.UploadStickers>> {
    public final Sticker2UploadStickerActivity activity;

    public UploadStickerResultCallback(Sticker2UploadStickerActivity sticker2UploadStickerActivity) {
        this.activity = sticker2UploadStickerActivity;
    }

    @Override
    public final void onError() {
        Sticker2UploadStickerActivity.showUploadResult(this.activity, 6);
    }

    @Override
    public final void onHttpError(retrofit2.Response response, String str) {
        if (response.code() == 504) {
            Sticker2UploadStickerActivity.showUploadResult(this.activity, 5);
        } else {
            onError();
        }
    }

    @Override
    public final void onSuccess(retrofit2.Response response, Object obj) {
        // The body is cast but not read, so a successful reply with any content still shows result
        // 2.
        ResultData resultData = (ResultData) obj;
        Sticker2UploadStickerActivity.showUploadResult(this.activity, 2);
    }
}
