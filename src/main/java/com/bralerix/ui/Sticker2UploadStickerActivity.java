package com.bralerix.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.SubmitStickerListener;
import app.ui.listener.UploadPickCallback;
import retrofit2.Call;
import sticker.ReportResultDialogFragment;
import sticker.StickerDialogFragment;
import sticker.UploadWaitingDialogFragment;

/**
 * Upload of the user's own stickers: name, description, author and group, then submit. The
 * picked image paths come in as "key_image_paths".
 */
public class Sticker2UploadStickerActivity extends BaseActivity implements StickerDialogFragment.UploadListener {
    public EditText nameInput;
    public EditText descriptionInput;
    public TextView authorText;
    public TextView groupText;
    public UploadWaitingDialogFragment waitingDialog;
    public DialogFragment resultDialog;
    public List<String> imagePaths = new ArrayList<>();
    public Call<ResultData<Sticker2.UploadStickers>> uploadCall;
    public Call<ResultData<Sticker2.UploadStickersConfig>> configCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker2_upload);
        nameInput = findViewById(R.id.name_input);
        descriptionInput = findViewById(R.id.description_input);
        // The submit step sends the name as each sticker's author and the description as its group.
        authorText = nameInput;
        groupText = descriptionInput;
        // If the extra is absent, the empty list stays and submit sees no images.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("key_image_paths");
        if (paths != null) {
            imagePaths = paths;
        }
        findViewById(R.id.submit_button).setOnClickListener(new SubmitStickerListener(this));
    }

    /**
     * Ends the upload with its result: 1 no network, 2 done, 3 and 4 I/O failures, 5 server
     * timeout, 6 other errors.
     */
    public static void showUploadResult(Sticker2UploadStickerActivity activity, int code) {
        // Dismissing with state loss allowed means a result that arrives after the state is saved
        // does not throw.
        if (activity.waitingDialog != null) {
            activity.waitingDialog.dismissAllowingStateLoss();
            activity.waitingDialog = null;
        }
        // The call is cleared on every result, success or not.
        activity.uploadCall = null;
        ReportResultDialogFragment dialog = new ReportResultDialogFragment();
        // Success keeps the dialog's own icon and title, and only failures set them: code 1 gets
        // the no-network title, any other failure the generic one.
        if (code != 2) {
            dialog.iconRes = R.drawable.sticker_2_upload_failed;
            dialog.titleRes = code == 1 ? R.string.no_network_connected_toast : R.string.sticker2_upload_failed;
        }
        // The dismiss callback receives the code, so what follows the dialog can depend on the
        // result.
        dialog.dismissListener = new UploadPickCallback(activity, code);
        activity.resultDialog = dialog;
        dialog.show(activity.getSupportFragmentManager(), "sticker2_upload_sticker_result_dialog_fragment");
    }
}
