/*
 * Supplies the pages of a ViewPager. Each page inflates the detail item layout and picks a label,
 * label background and preview image from its position, and the page view is itself the key object
 * the pager tracks. instantiateItem adds the view to the container and destroyItem removes it,
 * which lets isViewFromObject match by identity. The count is a fixed 300, so each position maps
 * onto one of three page variants rather than onto a data list.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.panda.R;

import common.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPagerAdapter extends PagerAdapter {
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated with attachToRoot false so the view is added exactly once, explicitly, further
        // down.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.detail_item, container, false);
        // missingId tracks which child lookup is running, so the exception after the checks names
        // the view that was absent.
        int missingId = R.id.previewIV;
        ImageView previewView = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
        if (previewView != null) {
            missingId = R.id.titleTV;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleTV);
            if (titleView != null) {
                LinearLayout root = (LinearLayout) view;
                int previewRes;
                // The two DeviceUtils position checks are tried in order; a position matching
                // neither gets the generic all label and the default preview.
                if (DeviceUtils.isWhatsAppPosition(position)) {
                    titleView.setText(R.string.whatsapp);
                    titleView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    previewRes = R.drawable.keyboard_preview_screenshot_wa;
                } else if (DeviceUtils.isTelegramPosition(position)) {
                    titleView.setText(R.string.telegram);
                    titleView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    previewRes = R.drawable.keyboard_preview_screenshot_tg;
                } else {
                    titleView.setText(R.string.all);
                    titleView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    previewRes = R.drawable.keyboard_preview_screenshot;
                }
                previewView.setImageResource(previewRes);
                // -1 for both sizes is MATCH_PARENT, so the page fills the pager.
                container.addView(root, new ViewGroup.LayoutParams(-1, -1));
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Identity is enough because instantiateItem returns the page view itself as its key.
        return view == obj;
    }

    @Override
    public final int getCount() {
        return 300;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }
}
