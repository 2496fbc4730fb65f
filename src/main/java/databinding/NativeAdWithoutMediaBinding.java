/*
 * Binds an ad layout whose root is itself a NativeAdView, holding body, call-to-action, icon and
 * title views but no media view. inflate creates the layout unattached, adds it to the parent when
 * asked, and calls bind. bind casts the root and looks up the four children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.panda.R;

/**
 * View binding of layout native_ad_without_media.
 */
public final class NativeAdWithoutMediaBinding implements ViewBinding {
    public final NativeAdView root;
    /**
     * bind passes the root for both fields, so through bind adView and root are the same view.
     */
    public final NativeAdView adView;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;
    public final TextView titleTV;

    public NativeAdWithoutMediaBinding(NativeAdView root, NativeAdView adView, TextView bodyTV, TextView ctaTV,
                                       ImageView iconIV, TextView titleTV) {
        this.root = root;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }

    public static NativeAdWithoutMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot false makes inflate return the layout root itself, which bind casts. With
        // attach true, parent must be non-null.
        View view = inflater.inflate(R.layout.native_ad_without_media, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NativeAdWithoutMediaBinding bind(View view) {
        // Fails with ClassCastException unless the layout's root element is a NativeAdView. Any
        // child id missing from it gives a null field.
        NativeAdView root = (NativeAdView) view;
        return new NativeAdWithoutMediaBinding(root, root, view.findViewById(R.id.bodyTV), view.findViewById(R.id.ctaTV),
                view.findViewById(R.id.iconIV), view.findViewById(R.id.titleTV));
    }
}
