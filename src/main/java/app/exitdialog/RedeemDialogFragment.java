/*
 * Runs a dialog fragment that, once its view exists, requests a list of apps for an identifier
 * read from a string resource and hands the reply to ThemeLoadCallback. createBinding inflates the
 * layout and checks every required child view before building RedeemDialogFragmentBinding.
 * bindListeners and animateIn read the inherited binding field and cast it to that class, so they
 * rely on it holding what createBinding returned. onCreate logs a "redeem_pop"/"show" analytics
 * event, and onCreateDialog puts a key listener on the dialog the base class builds.
 */
package app.exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.PostedTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.RedeemCloseListener;
import com.google.gson.Gson;
import com.ikeyboard.theme.panda.R;
import com.bralerix.plugin.manager.App;

import base.BaseBindingDialogFragment;

import network.ApiClient;

import analytics.Analytics;

import databinding.RedeemDialogFragmentBinding;

public final class RedeemDialogFragment extends BaseBindingDialogFragment {
  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The request identifier comes from app resources rather than arguments, so every instance
    // asks for the same list.
    String pid = App.getContext().getString(R.string.theme_exit_app);
    ThemeLoadCallback callback = new ThemeLoadCallback(this);
    Gson gson = ApiClient.gson;
    ApiClient apiClient = ApiClient.Holder.instance;
    App.getContext();
    // The request result is delivered to ThemeLoadCallback, which holds this fragment.
    apiClient.getService().getApps(pid).enqueue(callback);
  }

  @Override
  public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    boolean attachToRoot = false;
    // Passing false makes inflate return the layout's own root instead of the container; the cast
    // to LinearLayout when building the binding depends on that.
    View root = inflater.inflate(R.layout.redeem_dialog_fragment, container, attachToRoot);
    // missingId is moved to each view's ID before that view is looked up, so on a failed lookup it
    // names the first absent view. For example, if appsRV is found but closeIV is not, the
    // exception reports closeIV.
    int missingId = R.id.appsRV;
    RecyclerView appsRV = (RecyclerView) ViewBindings.findChildViewById(root, R.id.appsRV);
    if (appsRV != null) {
      missingId = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(root, R.id.closeIV);
      if (closeIV != null) {
        missingId = R.id.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.contentLayout);
        if (contentLayout != null) {
          missingId = R.id.ctaLayout;
          FrameLayout ctaLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ctaLayout);
          if (ctaLayout != null) {
            missingId = R.id.listLayout;
            FrameLayout listLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.listLayout);
            if (listLayout != null) {
              missingId = R.id.loadingPB;
              ProgressBar loadingPB = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loadingPB);
              if (loadingPB != null) {
                missingId = R.id.moreAppsTV;
                TextView moreAppsTV = (TextView) ViewBindings.findChildViewById(root, R.id.moreAppsTV);
                if (moreAppsTV != null) {
                  missingId = R.id.titleTV;
                  TextView titleTV = (TextView) ViewBindings.findChildViewById(root, R.id.titleTV);
                  if (titleTV != null) {
                    return new RedeemDialogFragmentBinding((LinearLayout) root, appsRV, closeIV, contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; getResourceName turns the ID into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  @Override
  public final void bindListeners() {
    // The binding field is read again before each cast; both click listeners are
    // RedeemCloseListener instances holding this fragment, built with the arguments 1 and 2.
    ViewBinding currentBinding = this.binding;
    ((RedeemDialogFragmentBinding) currentBinding).moreAppsTV.setOnClickListener(new RedeemCloseListener(this, 1));
    currentBinding = this.binding;
    ((RedeemDialogFragmentBinding) currentBinding).closeIV.setOnClickListener(new RedeemCloseListener(this, 2));
  }

  @Override
  public final void animateIn() {
    ViewBinding currentBinding = this.binding;
    RedeemDialogFragmentBinding redeemBinding = (RedeemDialogFragmentBinding) currentBinding;
    // View.post queues the task on the UI thread, so it runs after this call returns rather than
    // inside it.
    redeemBinding.root.post(new PostedTask(this, 11));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getContext();
    Context requiredContext = this.requireContext();
    // getContext may return null, while requireContext throws IllegalStateException when the
    // fragment has no context.
    Analytics.logEvent(context, "redeem_pop", "show", Analytics.newEventBundle(requiredContext));
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog it = super.onCreateDialog(savedInstanceState);
    // Key events reaching the dialog go to HomeExitKeyListener, which is given this fragment.
    it.setOnKeyListener(new HomeExitKeyListener(this));
    return it;
  }
}
