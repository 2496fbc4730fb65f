/*
 * Drives the feed grid from one shared list of items, turning each item's class into a layout
 * resource id that serves as the view type. onCreateViewHolder inflates the matching holder and
 * checks the required child views by hand. onBindViewHolder fills a holder only when the item and
 * holder types agree. Wallpaper cells get a click listener that looks the item up at click time
 * and calls openWallpaper, which subclasses override to decide what a click does.
 */
package wallpaper.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.AdPlaceholderViewHolder;
import app.holders.BindingViewHolder;
import app.holders.ImageViewHolder;
import app.holders.LoadingViewHolder;
import app.holders.NativeAdViewHolder;
import app.holders.TitleViewHolder;

import com.google.android.exoplayer2.ui.KindClickListener;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.view.RippleTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import databinding.ApplySucceedItemBinding;
import databinding.ImageItemBinding;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WallpaperAdapter(List<? extends Item> items) {
        // The caller's list is stored as is rather than copied, so later changes to it show up in
        // this adapter; the cast only widens the element type.
        this.items = (List<Item>) items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.get(position) instanceof TitleItem) {
            return R.layout.title_item;
        }
        // InternalWallpaperItem is tested before WallpaperItem, so an item that is both gets the
        // internal layout.
        if (items.get(position) instanceof InternalWallpaperItem) {
            return R.layout.internal_wallpaper_item;
        }
        if (items.get(position) instanceof WallpaperItem) {
            return R.layout.more_wallpaper_item;
        }
        if (items.get(position) instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (items.get(position) instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (items.get(position) instanceof ApplySucceedItem) {
            return R.layout.apply_succeed_item;
        }
        // Any item not matched above, such as an ad placeholder, falls back to the placeholder
        // layout.
        return R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = items.get(position);
        // Each branch needs the item and the holder to match; loading, placeholder and internal
        // wallpaper cells, or a mismatched pair, bind nothing here.
        if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).bind((TitleItem)item);
        } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperViewHolder) {
            ((MoreWallpaperViewHolder)holder).bindWallpaper(((WallpaperItem)item).getWallpaper());
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder)holder).bind(((NativeAdItem)item).getAd());
        } else if (holder instanceof BindingViewHolder && item instanceof ApplySucceedItem) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder)holder;
            ApplySucceedItem applySucceedItem = (ApplySucceedItem)item;
            // Only the OK button is wired here, with a listener built from this item; it is set
            // again on every bind, which replaces the listener from the holder's previous item.
            bindingViewHolder.binding.okTV.setOnClickListener(new KindClickListener(applySucceedItem, 6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case R.layout.title_item:
                return TitleViewHolder.creator.create(parent);
            case R.layout.more_wallpaper_item:
                {
                    MoreWallpaperViewHolder holder = MoreWallpaperViewHolder.factory.create(parent);
                    // The listener is attached once, when the holder is created, and keeps the
                    // holder rather than a position, so a recycled holder still opens the item it
                    // currently shows.
                    holder.itemView.setOnClickListener(new WallpaperClickListener(this, holder));
                    return holder;
                }
            case R.layout.native_ad_item:
                return NativeAdViewHolder.creator.create(parent);
            case R.layout.loading_item:
                return LoadingViewHolder.creator.create(parent);
            case R.layout.internal_wallpaper_item:
                {
                    ImageViewHolder.Companion companion = ImageViewHolder.companion;
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_wallpaper_item, parent, false);
                    // Tracks the view id that is reported if a lookup fails
                    int missingId = R.id.applyTV;
                    RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyTV);
                    if (applyView != null) {
                        missingId = R.id.previewLayout;
                        FrameLayout previewLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.previewLayout);
                        if (previewLayout != null) {
                            missingId = R.id.wallpaperIV;
                            ImageView wallpaperView = (ImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
                            if (wallpaperView != null) {
                                // All three views were found, so the binding wraps the
                                // RelativeLayout root together with them.
                                ImageItemBinding binding = new ImageItemBinding((RelativeLayout) view, applyView, previewLayout, wallpaperView);
                                return new ImageViewHolder(binding);
                            }
                        }
                    }
                    // Reached when any lookup fails, and missingId then names the first absent
                    // view; for example, it is previewLayout when applyTV exists but previewLayout
                    // does not.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case R.layout.apply_succeed_item:
                {
                    BindingViewHolder.Companion companion = BindingViewHolder.companion;
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_succeed_item, parent, false);
                    // Tracks the view id that is reported if a lookup fails
                    int missingId = R.id.okTV;
                    AppCompatTextView okView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.okTV);
                    if (okView != null) {
                        missingId = R.id.resultIV;
                        // resultIV and resultTV are only checked for presence; the binding keeps
                        // just the root and the OK button.
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.resultIV) != null) {
                            missingId = R.id.resultTV;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.resultTV) != null) {
                                ApplySucceedItemBinding binding = new ApplySucceedItemBinding((LinearLayout) view, okView);
                                return new BindingViewHolder(binding);
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                // Any view type not listed above, including the placeholder layout, gets a
                // placeholder holder.
                return AdPlaceholderViewHolder.creator.create(parent);
        }
    }

    // Subclasses supply the action for a clicked wallpaper
    public void openWallpaper(Wallpaper wallpaper) {
        // throw null raises a NullPointerException, so calling this on an adapter that does not
        // override it throws.
        throw null;
    }

    /**
     * Shared with WallpaperClickListener, which indexes it by the holder's adapter position.
     */
    public final List<Item> items;
}
