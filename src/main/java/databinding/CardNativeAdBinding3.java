/*
 * Gives access to the pieces of one native ad card under a CardView root: the NativeAdView
 * container, media view, title, description, button and icon. inflate produces card_native_ad3 and
 * passes it to bind, which casts it and performs the constructor's lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.panda.R;

/**
 * View binding of layout card_native_ad3.
 */
public final class CardNativeAdBinding3 implements ViewBinding {
    public final CardView root;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    /**
     * Lookups happen once at construction; any id absent from the layout leaves that field null
     * instead of throwing.
     */
    public CardNativeAdBinding3(CardView root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
        this.mediaView = root.findViewById(R.id.mediaView);
        this.adTitle = root.findViewById(R.id.adTitle);
        this.adDesc = root.findViewById(R.id.adDesc);
        this.adButton = root.findViewById(R.id.adButton);
        this.adIcon = root.findViewById(R.id.adIcon);
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardNativeAdBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so parent only supplies layout parameters; attaching is done
        // explicitly below, and a null parent with attach true throws there.
        View view = inflater.inflate(R.layout.card_native_ad3, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardNativeAdBinding3 bind(View view) {
        // A root that is not a CardView makes this cast throw ClassCastException.
        return new CardNativeAdBinding3((CardView) view);
    }
}
