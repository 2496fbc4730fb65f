package androidx.camera.core;

import app.exitdialog.RedeemDialogFragment;

import databinding.RedeemDialogFragmentBinding;

import ui.splash.SplashFragment;

/**
 * The app's own Runnable, posted with a kind that picks the branch and the type target is cast to.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 11 and 12 do nothing, and a target of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 12:
                // splash shown for its minimum time with an ad loaded: complete it, which shows the ad
                ((SplashFragment) target).completeSplash();
                break;
            case 11: {
                // the redeem dialog's content slides up and fades in once laid out
                android.view.View root = ((RedeemDialogFragmentBinding) ((RedeemDialogFragment) target).binding).root;
                // The content starts one full height lower and slides back to 0; if the root isn't
                // laid out, its height is 0 and only the fade shows.
                root.setTranslationY(root.getHeight());
                root.setAlpha(0f);
                root.animate().translationY(0f).alpha(1f).setDuration(300L).start();
                break;
            }
            default:
                break;
        }
    }
}
