/*
 * Runnable posted to the main handler after a button archive is unpacked, so the panel callback
 * hears of success on that handler's thread; the item may carry null button info if its JSON could
 * not be read.
 */
package tortaren;

import com.bralerix.tortaren.model.ButtonItem;

import creator.ButtonPanel;

public final class ButtonDownloadSuccessTask implements Runnable
{
    public final ButtonPanel.DownloadCallback download;
    public final ButtonItem item;

    public ButtonDownloadSuccessTask(ButtonPanel.DownloadCallback download, ButtonItem item)
    {
        this.download = download;
        this.item = item;
    }

    @Override
    public final void run()
    {
        ButtonPanel.DownloadCallback downloadSuccess = this.download;
        ButtonItem item = this.item;
        // 1 reports a downloaded and unpacked button
        downloadSuccess.onDownloadResult(1, item);
    }
}
