/*
 * Shows a report-result dialog with an icon and a title that closes itself 2000 ms after it
 * appears, through StickerDialogFragment's delayed dismissal. iconRes and titleRes choose the
 * resources, and left at 0 they fall back to the success image and message.
 */
package sticker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public class ReportResultDialogFragment extends StickerDialogFragment {
    /**
     * 0 means use the default; set both before the dialog is created, since bindContent reads them
     * only then.
     */
    public int iconRes = 0;
    public int titleRes = 0;

    @Override
    public final int getLayoutRes(){
        return com.ikeyboard.theme.panda.R.layout.dialogfg_sticker2_detail_report_result;
    }

    @Override
    public final boolean hasDelayedDismiss(){
        return true;
    }


    @Override
    public final int getDelayMillis(){
        return 2000;
    }


    @Override
    public void bindContent(View contentView){
        AppCompatImageView icon = contentView.findViewById(com.ikeyboard.theme.panda.R.id.icon);
        AppCompatTextView title = contentView.findViewById(com.ikeyboard.theme.panda.R.id.title);

        icon.setImageResource(0 != iconRes ? iconRes : com.ikeyboard.theme.panda.R.drawable.sticker_2_shop_add_sucessful);
        title.setText(resources.getString(0 != titleRes ? titleRes : com.ikeyboard.theme.panda.R.string.sticker2_store_sticker_detail_report_result_successful));
    }
}
