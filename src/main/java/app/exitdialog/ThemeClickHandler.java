/*
 * Click callback for theme cards in the redeem dialog, used as a Kotlin Function1 that takes a
 * ThemeItem. It builds the theme detail intent for the clicked item's theme and starts it. It then
 * closes the dialog and logs a card click. It returns Unit as a Kotlin function type requires.
 */
package app.exitdialog;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeClickHandler extends Lambda implements Function1 {

    public final RedeemDialogFragment owner;

    public ThemeClickHandler(RedeemDialogFragment redeemDialogFragment) {
        // Declares an arity of one for the Kotlin Lambda base class.
        super(1);
        this.owner = redeemDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeItem themeItem = (ThemeItem) obj;
        Theme theme = themeItem.getTheme();
        ThemeDetailActivity.IntentFactory factory = ThemeDetailActivity.intentFactory;
        FragmentActivity requireActivity = owner.requireActivity();
        // The "redeem_pop" and "redeem" source strings, 0 and the empty string are passed to the
        // factory as given.
        Intent intent = factory.createIntent(requireActivity, theme.getItem(), "redeem_pop", "redeem", 0, "");
        // An existing detail screen in the stack is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = owner.getContext();
        // If the fragment has lost its context, no screen is started, but the dialog is still
        // dismissed and the click is still logged.
        if (context != null) {
            context.startActivity(intent);
        }
        owner.dismissAllowingStateLoss();
        Analytics.logClick(owner.getContext(), "redeem_pop", "card_click");
        return Unit.INSTANCE;
    }
}
