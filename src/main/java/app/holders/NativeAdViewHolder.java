/*
 * Row holder that shows a banner ad. Creator inflates native_ad_item without attaching it, passes
 * the same FrameLayout root to NativeAdBinding as both arguments, and builds the holder from that
 * binding's root. bind later hands the binding's adContainer to the ad.
 */
package app.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.util.Objects;

import ad.BannerAd;

import databinding.NativeAdBinding;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();
    public final NativeAdBinding binding;


    public NativeAdViewHolder(NativeAdBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /**
     * Runs on each bind, so the given ad is shown into the same adContainer every time the row is
     * bound; a null ad throws NullPointerException here.
     */
    public final void bind(BannerAd ad) {
        ad.show(binding.adContainer);
    }

    public static final class Creator {

        public final NativeAdViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            FrameLayout layout = (FrameLayout) view;
            NativeAdBinding binding = new NativeAdBinding(layout, layout);
            return new NativeAdViewHolder(binding);
        }
    }
}
