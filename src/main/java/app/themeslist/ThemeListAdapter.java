/*
 * Drives a mixed RecyclerView list in which each Item's runtime type picks a layout, and that
 * layout resource ID doubles as the view type. getItemViewType maps the item class to a layout,
 * onCreateViewHolder builds the holder for that ID, and onBindViewHolder fills it only when both
 * holder and item are of the expected kinds. Items matching none of the known classes become ad
 * placeholders. Theme clicks from the card rows and the nested customize list both route through
 * the itemClick field, which is read at click time and may be null.
 */
package app.themeslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.holders.AdPlaceholderViewHolder;
import app.holders.LoadingViewHolder;
import app.holders.NativeAdViewHolder;
import app.holders.TitleViewHolder;

import app.moreapps.MoreAppsAdapter;

import com.bumptech.glide.Glide;
import com.common.widgets.HorizontalRecyclerView;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import listeners.CardClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import databinding.CustomizeListBinding;
import databinding.PreviewKeyboardBinding;
import databinding.RatioImageBinding;

import ui.CustomizeViewHolder;
import ui.PreviewViewHolder;
import ui.ThemeCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; public and mutable, so callers must notify the adapter after changing
     * it.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * Can be set or replaced at any time; the click lambdas built in onCreateViewHolder read it on
     * each click, and a null value just drops the click.
     */
    public Function1<? super ThemeItem, Unit> itemClick;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The checks run in this order, so an item that is an instance of several of these classes
        // gets the first matching layout.
        Item item = this.items.get(position);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        }
        if (item instanceof CustomizeList) {
            return R.layout.theme_customize_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof ThemeItem) {
            return R.layout.more_apps_item_no_title;
        }
        // Any other Item type falls back to the ad placeholder layout, which the final else in
        // onCreateViewHolder also serves.
        return R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = this.items.get(position);
        // Each branch requires both the holder and the item to have the expected types;
        // LoadingItem and placeholder rows have no branch here and get no per-position binding.
        if ((holder instanceof PreviewViewHolder) && (item instanceof PreviewItem)) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;
            Function1<Boolean, Unit> onPreviewClick = isApply -> Unit.INSTANCE;
            if (previewItem != null) {
                // The container receives the item's package name, and both click listeners are
                // attached before refresh runs last; the container click passes false to
                // onPreviewClick and the apply button passes true.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(v -> onPreviewClick.invoke(false));
                previewHolder.binding.applyV.setOnClickListener(v -> onPreviewClick.invoke(true));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if ((holder instanceof CustomizeViewHolder) && (item instanceof CustomizeList)) {
            CustomizeList customizeList = (CustomizeList) item;
            if (customizeList != null) {
                // The nested MoreAppsAdapter belongs to the holder and is reused across binds; its
                // list is replaced wholesale and fully refreshed, so no themes from a previously
                // bound CustomizeList remain.
                MoreAppsAdapter adapter = ((CustomizeViewHolder) holder).adapter;
                List<ThemeItem> themes = customizeList.getList();
                adapter.themes.clear();
                adapter.themes.addAll(themes);
                adapter.notifyDataSetChanged();
            }
        } else if ((holder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        } else if ((holder instanceof ThemeCardViewHolder) && (item instanceof ThemeItem)) {
            ThemeCardViewHolder cardHolder = (ThemeCardViewHolder) holder;
            ThemeItem themeItem = (ThemeItem) item;
            Theme theme = themeItem.getTheme();
            // The same thumbnail load as ThemeViewHolder.bind: the corner radius comes from
            // dimens, the placeholder shows while loading, and a rounded-corner transform is
            // applied.
            int dimensionPixelSize = cardHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(cardHolder.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCorners(dimensionPixelSize)).into(cardHolder.binding.imageView);
            // A new listener is set on each bind so that it refers to the item shown now and not
            // one from before the holder was recycled.
            cardHolder.binding.imageView.setOnClickListener(new CardClickListener(cardHolder, themeItem, 1));
        } else if ((holder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout ID returned by getItemViewType, so each branch builds the holder
        // for that same layout.
        if (viewType == R.layout.loading_item) {
            return LoadingViewHolder.creator.create(parent);
        }
        if (viewType == R.layout.more_apps_item_no_title) {
            ThemeCardViewHolder.Companion companion = ThemeCardViewHolder.Companion;
            // Wraps itemClick so that the field is read when a card is clicked, not when the
            // holder is created; replacing itemClick later still reaches existing holders.
            Function1<ThemeItem, Unit> onThemeClick = themeItem -> {
                Function1<? super ThemeItem, Unit> itemClick = this.itemClick;
                if (itemClick != null) {
                    itemClick.invoke(themeItem);
                }
                return Unit.INSTANCE;
            };
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The inflated root is itself the RatioImageView, so it serves as both the binding's
            // root and its image view.
            RatioImageView ratioImageView = (RatioImageView) view;
            RatioImageBinding ratioImageBinding = new RatioImageBinding(ratioImageView, ratioImageView);
            return new ThemeCardViewHolder(ratioImageBinding, onThemeClick);
        } else if (viewType == R.layout.native_ad_item) {
            return NativeAdViewHolder.creator.create(parent);
        } else {
            if (viewType == R.layout.preview_keyboard_item) {
                PreviewViewHolder.Companion companion = PreviewViewHolder.Companion;
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_keyboard_item, parent, false);
                // i11 records the ID being checked so the exception after the chain names the
                // first missing view; for example, if KeyboardContainer is found but applyV is
                // not, i11 ends as applyV's ID.
                int i11 = R.id.KeyboardContainer;
                KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(inflate, R.id.KeyboardContainer);
                if (keyboardContainer != null) {
                    i11 = R.id.applyV;
                    RippleTextView applyV = ViewBindings.findChildViewById(inflate, R.id.applyV);
                    if (applyV != null) {
                        // All eight lookups are required: a null from any one of them ends the
                        // chain and leads to the throw below.
                        i11 = R.id.keyPopupTV;
                        TextView keyPopupTV = ViewBindings.findChildViewById(inflate, R.id.keyPopupTV);
                        if (keyPopupTV != null) {
                            i11 = R.id.keyboardBackgroundIV;
                            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(inflate, R.id.keyboardBackgroundIV);
                            if (keyboardBackgroundIV != null) {
                                i11 = R.id.keyboardView;
                                KeyboardView keyboardView = ViewBindings.findChildViewById(inflate, R.id.keyboardView);
                                if (keyboardView != null) {
                                    i11 = R.id.moreOptionIV;
                                    ImageView moreOptionIV = ViewBindings.findChildViewById(inflate, R.id.moreOptionIV);
                                    if (moreOptionIV != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        ImageView stickerIV = ViewBindings.findChildViewById(inflate, R.id.stickerIV);
                                        if (stickerIV != null) {
                                            FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.stripeView);
                                            if (frameLayout != null) {
                                                PreviewKeyboardBinding previewKeyboardBinding = new PreviewKeyboardBinding(constraintLayout, keyboardContainer, applyV, frameLayout);
                                                return new PreviewViewHolder(previewKeyboardBinding);
                                            }
                                            // For the last two lookups the ID is assigned after
                                            // the failed check rather than before, with the same
                                            // result: i11 names the missing view.
                                            i11 = R.id.stripeView;
                                        } else {
                                            i11 = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns i11 into the
                // resource name used in the message.
                String resourceName = inflate.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (viewType == R.layout.theme_customize_item) {
                CustomizeViewHolder.Companion companion = CustomizeViewHolder.Companion;
                // Reads itemClick at click time in the same way as the card lambda, and is handed
                // to CustomizeViewHolder.
                Function1<ThemeItem, Unit> onCustomizeClick = themeItem -> {
                    Function1<? super ThemeItem, Unit> itemClick = this.itemClick;
                    if (itemClick != null) {
                        itemClick.invoke(themeItem);
                    }
                    return Unit.INSTANCE;
                };
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_customize_item, parent, false);
                Objects.requireNonNull(view, "rootView");
                // The root is a HorizontalRecyclerView used as both binding root and list; its
                // MoreAppsAdapter gets its themes in onBindViewHolder.
                HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) view;
                CustomizeListBinding customizeListBinding = new CustomizeListBinding(recyclerView, recyclerView);
                return new CustomizeViewHolder(customizeListBinding, onCustomizeClick);
            } else if (viewType == R.layout.title_item) {
                return TitleViewHolder.creator.create(parent);
            } else {
                // ad_placeholder_item, and any view type not matched above, gets an ad placeholder
                // holder.
                return AdPlaceholderViewHolder.creator.create(parent);
            }
        }
    }
}
