/*
 * Shows the same self-closing report-result dialog, but loads a chosen iconRes through
 * Resources.getDrawable inside a try, so an id that fails to load does not stop the dialog from
 * being built. The title falls back exactly as in ReportResultDialogFragment.
 */
package sticker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public class ReportResultDrawableDialogFragment extends ReportResultDialogFragment {
    @Override
    public final void bindContent(View contentView){
        AppCompatImageView icon = contentView.findViewById(com.ikeyboard.theme.panda.R.id.icon);
        AppCompatTextView title = contentView.findViewById(com.ikeyboard.theme.panda.R.id.title);
        // With no icon set, the success drawable is loaded directly, outside the try.
        if(iconRes == 0)
            icon.setImageDrawable(contentView.getContext().getResources().getDrawable(com.ikeyboard.theme.panda.R.drawable.sticker_2_shop_add_sucessful));
        else{
            try{
                icon.setImageDrawable(contentView.getContext().getResources().getDrawable(iconRes));
            } catch (Exception e) {
                // an unloadable drawable leaves the icon unchanged
            }
        }

        title.setText(resources.getString(0 != titleRes ? titleRes : com.ikeyboard.theme.panda.R.string.sticker2_store_sticker_detail_report_result_successful));
    }
}
