/*
 * Handles a response carrying the uploaded sticker list: on success it turns each entry into a
 * JSON object, adds the author and group text from the activity, and posts the array with
 * submitStickers, whose reply goes to UploadStickerResultCallback. Every failure ends in
 * showUploadResult: 4 for an SSL broken-pipe IOException, 3 for other IO failures, 5 for HTTP 504,
 * and 6 for other HTTP errors, generic errors, or a reply without a sticker list.
 */
package app.ui.listener;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadStickerRequestCallback extends RequestManager.Callback<ResultData<Sticker2.UploadStickers>> {
    public final Sticker2UploadStickerActivity activity;

    public UploadStickerRequestCallback(Sticker2UploadStickerActivity sticker2UploadStickerActivity) {
        this.activity = sticker2UploadStickerActivity;
    }

    @Override
    public final void onFailure(IOException iOException) {
        // Both texts must appear in the lowercased toString. An IOException whose message starts
        // "javax.net.ssl.SSLException:" and contains the broken-pipe text prints as
        // "java.io.IOException: javax.net.ssl.SSLException: ..." and gives 4; an SSLException
        // thrown directly prints without that prefix and gives 3.
        if (iOException.toString().toLowerCase().contains("java.io.IOException: javax.net.ssl.SSLException:".toLowerCase()) && iOException.toString().toLowerCase().contains("I/O error during system call, Broken pipe".toLowerCase())) {
            Sticker2UploadStickerActivity.showUploadResult(this.activity, 4);
        } else {
            Sticker2UploadStickerActivity.showUploadResult(this.activity, 3);
        }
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
        Object data = ((ResultData) obj).data;
        if (data != null) {
            List<Sticker2.UploadStickerInfo> list = ((Sticker2.UploadStickers) data).uploadStickerInfos;
            if (list != null) {
                Sticker2UploadStickerActivity uploadActivity = this.activity;
                JSONArray array = new JSONArray();
                // A JSONException stops the loop, and the objects added before it are still sent.
                // An empty sticker list gives "[]", which is sent as well.
                try {
                    for (Sticker2.UploadStickerInfo info : list) {
                        JSONObject object = new JSONObject();
                        object.put("url", info.url);
                        object.put("size", Integer.valueOf(info.size));
                        object.put("height", Integer.valueOf(info.height));
                        object.put("width", Integer.valueOf(info.width));
                        object.put("same", false);
                        object.put("author", uploadActivity.authorText.getText().toString());
                        object.put("group", uploadActivity.groupText.getText().toString());
                        object.put("md5", info.md5);
                        array.put(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The new call is stored in the activity's uploadCall before it is enqueued.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), array.toString());
                (uploadActivity.uploadCall = RequestManager.getInstance().getApi().submitStickers(body)).enqueue(new UploadStickerResultCallback(uploadActivity));
                return;
            }
        }
        Sticker2UploadStickerActivity.showUploadResult(this.activity, 6);
    }
}
