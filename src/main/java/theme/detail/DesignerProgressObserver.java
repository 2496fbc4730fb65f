/*
 * Observer that serves two streams for the theme content screen, picked by the kind given at
 * construction. Kind 0 receives a designer and, if it is non-null, opens the designer screen with
 * it attached as a parcelable extra. Any other kind receives a download percentage, writes it into
 * the screen's data binding and shows the completion view once the value reaches 100.
 */
package theme.detail;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import base.BindingActivity;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import databinding.ThemeContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DesignerProgressObserver implements Observer {
    /**
     * 0 selects the designer branch; every other value selects the progress branch.
     */
    public final int kind;
    public final ThemeContentActivity context;

    public DesignerProgressObserver(ThemeContentActivity themeContentActivity, int i10) {
        this.kind = i10;
        this.context = themeContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Designer designer = (Designer) obj;
                int i10 = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                if (designer != null) {
                    Intent intent = new Intent(context, DesignerActivity.class);
                    intent.putExtra("key_designer", (Parcelable) designer);
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                BindingActivity bindingActivity = this.context;
                Integer num = (Integer) obj;
                int i11 = ThemeContentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bindingActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "progress");
                int intValue = num.intValue();
                // Only 0 to 100 inclusive reach the binding: 100 shows as "100%", while -1 or 101
                // leave the bar and text unchanged.
                if (intValue >= 0 && 101 > intValue) {
                    ((ThemeContentBinding) bindingActivity.getBinding()).setProgress(num);
                    ((ThemeContentBinding) bindingActivity.getBinding()).setProgressText(num + "%");
                }
                // Checked apart from the range test, so the completion view appears only on
                // exactly 100.
                if (num.intValue() == 100) {
                    ((ThemeContentBinding) bindingActivity.getBinding()).completeView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
