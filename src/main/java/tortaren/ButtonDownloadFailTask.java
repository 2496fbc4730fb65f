/*
 * Runnable that delivers a failed button download to the panel's callback, so ButtonManager and
 * UnzipTask can post the report to the main handler instead of calling the callback from a worker
 * thread.
 */
package tortaren;

import com.bralerix.tortaren.model.ButtonItem;

import creator.ButtonPanel;

public final class ButtonDownloadFailTask implements Runnable
{
    public final ButtonPanel.DownloadCallback download;
    public final ButtonItem item;

    public ButtonDownloadFailTask(ButtonPanel.DownloadCallback download, ButtonItem item)
    {
        this.download = download;
        this.item = item;
    }

    @Override
    public final void run()
    {
        ButtonPanel.DownloadCallback downloadFail = this.download;
        ButtonItem item = this.item;
        // 2 reports a failed download
        downloadFail.onDownloadResult(2, item);
    }
}
