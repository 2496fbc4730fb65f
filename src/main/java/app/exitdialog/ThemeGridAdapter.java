/*
 * Adapter for the redeem dialog's grid, which mixes theme cards and native ad entries. The view
 * type is a layout resource id: ThemeItem maps to the card layout and any other item maps to the
 * native ad layout. onCreateViewHolder picks the holder from that id. onBindViewHolder loads a
 * rounded thumbnail or binds the banner ad. A click travels from the item view through
 * DebouncedClickListener to ItemClickHandler, which passes the holder's current ThemeItem to the
 * adapter's listener.
 */
package app.exitdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ad.BannerAd;

import ui.clickguard.DebouncedClickListener;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import databinding.ExitAppAppsItemBinding;

import app.holders.NativeAdViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to every card holder; if it is null, the cards get no click listener.
     */
    public final Function1<ThemeItem, Unit> itemClickListener;
    /**
     * Holds the list reference passed in, without copying it; positions index it directly for both
     * the view type and the binding.
     */
    public final List<Item> items;

    /**
     * boundTheme is reassigned on each bind, so after a holder is recycled a click reports the
     * item it currently shows.
     */
    public static final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public static final ClickMarker CLICK_HANDLER = new ClickMarker();

        /**
         * Stays null until the first bind; a click before then does nothing, because
         * ItemClickHandler checks for null.
         */
        public ThemeItem boundTheme;
        public final ExitAppAppsItemBinding binding;
        public final Function1<ThemeItem, Unit> clickListener;

        public static final class ClickMarker {}

        public ThemeItemViewHolder(ExitAppAppsItemBinding viewBinding, Function1<? super ThemeItem, Unit> onItemClicked) {
            super(viewBinding.root);
            binding = viewBinding;
            // The cast narrows the wildcard type for storage; the listener still receives only
            // ThemeItem values.
            clickListener = (Function1<ThemeItem, Unit>) onItemClicked;

            // A null listener leaves the item view without any click listener at all.
            if (onItemClicked != null) {
                View itemView = this.itemView;
                ItemClickHandler clickHandler = new ItemClickHandler();
                itemView.setOnClickListener(new DebouncedClickListener(clickHandler));
            }
        }

        /**
         * As a non-static inner class, it reads the holder's boundTheme when the click happens,
         * not when the handler is created.
         */
        public final class ItemClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                ThemeItem theme = boundTheme;
                if (theme != null) {
                    clickListener.invoke(theme);
                }
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                // Declares an arity of one for the Kotlin Lambda base class.
                super(1);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Matches the value returned by getItemViewType for ThemeItem entries.
        if (viewType == R.layout.exit_app_apps_item) {
            ThemeItemViewHolder.ClickMarker clickMarker = ThemeItemViewHolder.CLICK_HANDLER;
            Function1<ThemeItem, Unit> clickListener = itemClickListener;
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_app_apps_item, parent, false);
            // As in ExitDialogFragment, the id tracks the child being looked up, so the exception
            // names whichever view is missing.
            int i = R.id.nameTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.nameTV);
            if (textView != null) {
                i = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
                if (imageView != null) {
                    // nameTV must exist in the layout, but only the root and the preview image go
                    // into the binding.
                    return new ThemeItemViewHolder(new ExitAppAppsItemBinding((RatioFrameLayout) inflate, imageView), clickListener);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // Any other view type, which means the native ad layout, is delegated to the native ad
        // holder's creator.
        return NativeAdViewHolder.creator.create(parent);
    }

    @Override
    public final int getItemViewType(int position) {
        // NativeAdItem, and any other non-theme item, maps to the ad layout.
        if (items.get(position) instanceof ThemeItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    public ThemeGridAdapter(List<? extends Item> list, Function1<? super ThemeItem, Unit> onItemClicked) {
        items = (List<Item>) list;
        itemClickListener = (Function1<ThemeItem, Unit>) onItemClicked;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        // Both the holder type and the item type are checked; if they do not match, the holder is
        // left unbound.
        if ((holder instanceof ThemeItemViewHolder) && (item instanceof ThemeItem)) {
            ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) holder;
            ThemeItem themeItem = (ThemeItem) item;
            themeItemViewHolder.boundTheme = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius comes from a dimension resource, already in pixels, and is fed to
            // RoundedCorners.
            int dimensionPixelSize = themeItemViewHolder.itemView.getResources()
                    .getDimensionPixelSize(R.dimen.more_apps_item_corner);
            // The placeholder drawable shows until Glide delivers the thumbnail into the preview
            // image.
            Glide.with(themeItemViewHolder.itemView.getContext()).load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCorners(dimensionPixelSize)).into(themeItemViewHolder.binding.previewIV);
        } else if ((holder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            BannerAd bannerAd = ((NativeAdItem) item).getAd();
            ((NativeAdViewHolder) holder).bind(bannerAd);
        }
    }
}
