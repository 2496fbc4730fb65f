/*
 * Builds the exit confirmation dialog, which has a "yes" and a "no" text view. createBinding
 * inflates the layout and wraps its two children in a binding. bindListeners reads the binding
 * field as that binding type and attaches a click listener to each button. onCreate logs a show
 * event, and onCreateDialog adds a key listener so that the back key closes the whole screen
 * instead of only the dialog.
 */
package app.exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.ApplyOrExitListener;
import com.google.android.exoplayer2.ui.StayClickListener;
import com.ikeyboard.theme.panda.R;

import analytics.Analytics;
import databinding.ExitAppDialogFragmentBinding;
import base.BaseBindingDialogFragment;

public final class ExitDialogFragment extends BaseBindingDialogFragment
{
	public static final int DEFAULT_VALUE = 0;

	@Override
	public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup)
	{
		View view = layoutInflater.inflate(R.layout.exit_app_dialog_fragment, viewGroup, false);
		// The id tracks which child is being looked up, so the exception below names the view that
		// was actually missing. If noTV is absent, the message names noTV; if noTV exists but okTV
		// does not, the id has already been switched to okTV.
		int id = R.id.noTV;
		TextView noTV = ViewBindings.findChildViewById(view, R.id.noTV);
		if (noTV != null) {
			id = R.id.okTV;
			TextView okTV = ViewBindings.findChildViewById(view, R.id.okTV);
			if (okTV != null) {
				return new ExitAppDialogFragmentBinding((FrameLayout) view, noTV, okTV);
			}
		}
		// Reached only when one of the two required children is absent from the inflated layout.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	/**
	 * The ok text goes to ApplyOrExitListener and the no text goes to StayClickListener; each gets
	 * this fragment and an integer code, passed on as given.
	 */
	@Override
	public final void bindListeners()
	{
		((ExitAppDialogFragmentBinding) this.binding).okTV.setOnClickListener(new ApplyOrExitListener(this, 4));
		((ExitAppDialogFragmentBinding) this.binding).noTV.setOnClickListener(new StayClickListener(this, 6));
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		// The base fragment setup runs first, so requireContext can return the attached context.
		super.onCreate(bundle);
		Context context = getContext();
        Context requireContext = requireContext();
		// Runs on every fragment creation, so the "exit_pop"/"show" event is logged again if the
		// fragment is re-created.
		Analytics.logEvent(context, "exit_pop", "show", Analytics.newEventBundle(requireContext));
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle)
	{
		Dialog onCreateDialog = super.onCreateDialog(bundle);
		// Without this listener, the back key would only dismiss the dialog through the default
		// handling.
		onCreateDialog.setOnKeyListener(new ExitKeyListener(this));
		return onCreateDialog;
	}
}
