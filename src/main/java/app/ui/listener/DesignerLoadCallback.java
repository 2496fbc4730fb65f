/*
 * Rx observer for a designer load: each non-null Designer it receives goes to the activity's
 * showDesigner, and null values are skipped. onSubscribe adds a non-null Disposable to the
 * activity's disposables list, creating that list first when it is null, so the subscription is
 * kept with the activity's others. Completion does nothing.
 */
package app.ui.listener;

import app.rx.SimpleObserver;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DesignerActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class DesignerLoadCallback extends SimpleObserver {
    public final DesignerActivity activity;

    public DesignerLoadCallback(DesignerActivity designerActivity) {
        this.activity = designerActivity;
    }

    @Override
    public final void onNext(Object obj) {
        Designer designer = (Designer) obj;
        if (designer != null) {
            this.activity.showDesigner(designer);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        BaseActivity baseActivity = this.activity;
        if (disposable != null) {
            if (baseActivity.disposables == null) {
                baseActivity.disposables = new ArrayList<>();
            }
            baseActivity.disposables.add(disposable);
        }
    }
}
