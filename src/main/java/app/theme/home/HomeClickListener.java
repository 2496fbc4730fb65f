/*
 * One click listener serves two kinds of target, picked by type. With type 0 the target is the
 * home fragment: a click logs a "diy_click" event on "main_page" and opens TortaRenActivity tagged
 * "home". With any other type the target is a StatusPageView, and a click runs its retry action if
 * one is set.
 */
package app.theme.home;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import analytics.event.AnalyticsManager;
import common.CommonUtils;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Decides how target is cast in onClick, so the pair passed to the constructor must match or
     * the click throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public HomeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                ThemeHomeFragment fragment = (ThemeHomeFragment) target;
                ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The event bundle is built from the required context, so this throws if the
                // fragment is detached when clicked.
                AnalyticsManager.EventBundle data = CommonUtils.createEventBundle(context);
                Analytics.logEvent(fragment.getContext(), "main_page", "diy_click", data);
                fragment.startActivity(TortaRenActivity.createIntent(fragment.requireActivity(), "home"));
                break;
            default:
                StatusPageView statusView = (StatusPageView) target;
                int state = StatusPageView.STATE_DEFAULT;
                Intrinsics.checkNotNullParameter(statusView, "this$0");
                Function0<Unit> retryAction = statusView.retryAction;
                // With no retry action set, the click does nothing.
                if (retryAction != null) {
                    retryAction.invoke();
                    break;
                }
        }
    }
}
