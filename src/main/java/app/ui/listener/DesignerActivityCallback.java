/*
 * Holds a DesignerActivity as a DesignerListAdapter.Listener; it declares no methods, so it only
 * carries that reference.
 */
package app.ui.listener;

import app.view.DesignerListAdapter;

import com.bralerix.ui.DesignerActivity;

public final class DesignerActivityCallback implements DesignerListAdapter.Listener {
    public final DesignerActivity activity;

    public DesignerActivityCallback(DesignerActivity designerActivity) {
        this.activity = designerActivity;
    }
}
