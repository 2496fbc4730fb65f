/*
 * On a tap, builds a Theme from the thumb's download URL, cover, key, name and package name. It
 * then opens ThemeDetailActivity for it from the adapter's context, with "store_single_category"
 * as source, and logs a card/item event. The event extras carry the name, "ad_on" fixed to "true",
 * the tag "category_more" and the position as text.
 */
package themecategory;

import android.content.Context;
import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;
    public final SingleCategoryThemeThumb thumb;

    public ThemeClickListener(ThemeAdapter themeAdapter, SingleCategoryThemeThumb thumb, int i) {
        this.adapter = themeAdapter;
        this.thumb = thumb;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ThemeAdapter adapter = this.adapter;
        SingleCategoryThemeThumb thumb = this.thumb;
        // The adapter position captured at bind time; it counts from zero, so the third card logs
        // "2".
        int position = this.position;
        Theme theme = new Theme();
        theme.download_url = thumb.getDownloadUrl();
        theme.preview = thumb.getCover();
        theme.key = thumb.getKey();
        theme.name = thumb.getName();
        theme.pkg_name = thumb.getPackageName();
        Context context = adapter.context;
        // The detail screen is started before the event is logged, so a failing log call does not
        // stop navigation.
        context.startActivity(ThemeDetailActivity.newIntent(context, theme, "store_single_category"));
        String tag = AppEventLogger.TAG;
        AppEventLogger.Extra extra = new AppEventLogger.Extra();
        String name = thumb.getName();
        extra.put("n", name);
        String adOn = String.valueOf(true);
        extra.put("ad_on", adOn);
        extra.put("tag", "category_more");
        String positionText = String.valueOf(position);
        extra.put("p", positionText);
        AppEventLogger.logEvent("store_single_category", "card", "item", extra);
    }
}
