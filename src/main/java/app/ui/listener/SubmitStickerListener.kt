/*
 * Handles the submit tap on the sticker upload screen. It checks that both text inputs are
 * non-empty, logs the click and reports a missing network through the activity. It then shows a
 * waiting dialog and sends every image path as a multipart "pics" part in one upload request. The
 * activity holds the shared state: the inputs, the image paths, the waiting dialog and the pending
 * call.
 */
package app.ui.listener

import android.text.TextUtils
import android.view.View
import com.bralerix.event.app.AppEventLogger
import com.bralerix.request.RequestManager
import com.bralerix.ui.Sticker2UploadStickerActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import sticker.UploadWaitingDialogFragment
import app.util.NetworkUtils
import app.utils.AppUtils
import java.io.File

/**
 * Listener for submit sticker button clicked.
 */

class SubmitStickerListener(private val activity: Sticker2UploadStickerActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // If either field is empty, the method returns silently, before the click is logged.
        if (TextUtils.isEmpty(activity.nameInput.text) || TextUtils.isEmpty(activity.descriptionInput.text)) {
            return
        }
        AppEventLogger.logEvent("sticker_store_upload_sticker", "submit_sticker", "click", null)
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Returns without showing the waiting dialog or starting any request.
            Sticker2UploadStickerActivity.showUploadResult(activity, 1)
            return
        }
        // Show Waiting Dialog
        activity.waitingDialog = UploadWaitingDialogFragment()
        // The activity receives the dialog's callbacks.
        activity.waitingDialog.callback = activity
        AppUtils.showDialogFragment(
            activity.supportFragmentManager,
            activity.waitingDialog,
            "sticker2_upload_sticker_waiting_dialog_fragment"
        )
        val files = mutableListOf<MultipartBody.Part>()
        for (fileName in activity.imagePaths) {
            val picName = fileName.substring(fileName.lastIndexOf("/") + 1)
            var fileNameOutInQuotes = picName
            // For example, "/a/b/cat.png" gives picName "cat.png" and form file name "cat". A name
            // starting with a dot, like ".png", keeps its dot because indexOf returns 0.
            if (picName.indexOf(".") > 0) {
                // obtain a string of a file name that has no suffix
                fileNameOutInQuotes = picName.substring(0, picName.lastIndexOf("."))
            }
            val file = File(fileName)
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("pics", fileNameOutInQuotes, requestBody)
            files.add(body)
        }
        // The call is kept on the activity next to the waiting dialog, and its callback is also
        // given the activity.
        activity.uploadCall = RequestManager.getInstance().getStickerApi().uploadStickers(files)
        activity.uploadCall.enqueue(UploadStickerRequestCallback(activity))
    }
}
