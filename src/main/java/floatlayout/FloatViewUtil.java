/*
 * Screen helpers for the floating keyboard: a cached status bar height, a direct shift of a view's
 * bounds, and a reset that centers the layout through its margins. FloatKeyboardManager.resetState
 * clears the cache.
 */
package floatlayout;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.bootstrap.AppContextProvider;
import keyboardview.KeyboardViewProvider;
import util.DisplayUtils;

public final class FloatViewUtil {

    /**
     * Zero means not yet read; a height that resolves to 0 is queried again on every call.
     */
    public static int statusBarHeight;

    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            statusBarHeight = queryStatusBarHeight(AppContextProvider.getInstance().getContext());
        }
        return statusBarHeight;
    }

    public static int queryStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays 0 when the platform has no such resource.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void translateView(View view, int translateX, int translateY) {
        // Moves only the current bounds, not the LayoutParams, so a later layout pass positions
        // the view from its margins again.
        view.layout(
                view.getLeft() + translateX,
                view.getTop() + translateY,
                view.getRight() + translateX,
                view.getBottom() + translateY);
    }
    /*========================To reset the position of float mode begin========================*/

    /*@param isBottom true: centered at the bottom of the screen; false: centered on the screen*/
    public static void applyFloatMargins(View floatKeyboardLayout, boolean isBottom) {
        if (floatKeyboardLayout == null) {
            return;
        }
        int keyboardWidth = KeyboardViewProvider.getKeyboardWidth();
        int keyboardHeight = KeyboardViewProvider.getKeyboardHeight();
        int screenWidth = DisplayUtils.getScreenWidth(AppContextProvider.getInstance().getContext());
        int screenHeight = DisplayUtils.getScreenHeight(AppContextProvider.getInstance().getContext());
        double widthPrecent = 0.5D;
        double heightPrecent = 0.5D;
        // The left margin centers the keyboard: screen 1080 and keyboard 900 give 540 − 450 = 90.
        // When not at the bottom, screen 2000 and keyboard 700 give a bottom margin of 1000 − 350
        // = 650.
        int leftMargin = (int) (screenWidth * widthPrecent);
        int bottomMarginDef = (int) (screenHeight * heightPrecent);
        int bottomMarginAdjust = (int) (keyboardHeight * heightPrecent);
        RelativeLayout.LayoutParams floatKeyboardLayoutParams = (RelativeLayout.LayoutParams) floatKeyboardLayout.getLayoutParams();
        floatKeyboardLayoutParams.leftMargin = leftMargin - (int) (keyboardWidth * widthPrecent);
        if (isBottom) {
            floatKeyboardLayoutParams.bottomMargin = 0;
        } else {
            floatKeyboardLayoutParams.bottomMargin = bottomMarginDef - bottomMarginAdjust;
        }
        // Top and right are cleared, so only the left and bottom margins place the layout.
        floatKeyboardLayoutParams.topMargin = 0;
        floatKeyboardLayoutParams.rightMargin = 0;
        floatKeyboardLayout.setLayoutParams(floatKeyboardLayoutParams);
    }
    /*========================To reset the position of float mode end========================*/
}
