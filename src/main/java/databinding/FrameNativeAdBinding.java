/*
 * Wraps a native-ad frame: a FrameLayout root holding a NativeAdView with media, title,
 * description, button and icon views. Unlike the bindings here that take each view as an argument,
 * its constructor runs the id lookups itself from the root, so bind only casts. inflate creates
 * the tree unattached and adds it to the parent only when asked and a parent exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.panda.R;

/**
 * View binding of layout frame_native_ad.
 */
public final class FrameNativeAdBinding implements ViewBinding {
    public final FrameLayout root;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    /**
     * Every field is found from root by id, and a missing id leaves that field null. root must
     * already be the inflated frame.
     */
    public FrameNativeAdBinding(FrameLayout root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
        this.mediaView = root.findViewById(R.id.mediaView);
        this.adTitle = root.findViewById(R.id.adTitle);
        this.adDesc = root.findViewById(R.id.adDesc);
        this.adButton = root.findViewById(R.id.adButton);
        this.adIcon = root.findViewById(R.id.adIcon);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.frame_native_ad, parent, false);
        // Because of the null check, a caller may pass attach true with no parent. The view is
        // then returned unattached instead of failing.
        if (attach && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Fails with ClassCastException unless the layout's root element is a FrameLayout.
     */
    public static FrameNativeAdBinding bind(View view) {
        return new FrameNativeAdBinding((FrameLayout) view);
    }
}
