/*
 * Handles the reply to HotThemeFragment's theme-list request. On success with a list, it shows the
 * content, drops themes whose package is installed or already held by ThemeManager, turns the rest
 * into SingleCategoryThemeThumb objects and replaces the adapter's thumbs. A missing body, data or
 * list shows the empty_data message instead. The error paths pass the server's message, the
 * server_error_text string or a fixed text to HotThemeFragment.showError. That call checks the
 * fragment is still attached.
 */
package app.theme.hot;

import app.permission.ThemeManager;

import app.util.PackageInstallUtil;

import android.app.Activity;
import android.text.TextUtils;

import app.bootstrap.AppContextProvider;

import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.widget.EmptyLayout;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import themecategory.ThemeAdapter;

public final class ThemeListCallback extends RequestManager.Callback {
  public final HotThemeFragment fragment;

  @Override
  public final void onSuccess(Response response, Object body) {
    if (this.fragment.getActivity() != null) {
      Activity activity = this.fragment.getActivity();
      // The reply can arrive after the user has left, so views are touched only while the activity
      // is not finishing and the fragment is added and not detached.
      if (!(activity != null && activity.isFinishing()) && !this.fragment.isDetached() && this.fragment.isAdded()) {
        ThemeList themes = null;
        if ((response != null ? (ResultData) response.body() : null) != null) {
          ResultData result = (ResultData) response.body();
          if (result != null) {
            themes = (ThemeList) result.data;
          }
          // A null body, null data or null theme list falls through to the empty_data message
          // below.
          if (themes != null && themes.themeList != null) {
            HotThemeFragment target = this.fragment;
            HotThemeFragment.Companion companion = HotThemeFragment.Companion;
            if (!target.isDetached() && target.isAdded()) {
              EmptyLayout layout = target.emptyLayout;
              if (layout != null) {
                layout.setContentVisible(true);
              }

              layout = target.emptyLayout;
              if (layout != null) {
                layout.setEmptyVisible(false);
              }

              layout = target.emptyLayout;
              if (layout != null) {
                layout.setLoadingVisible(false);
              }

              ArrayList thumbList = new ArrayList<>();
              // Worked example: with 10 themes of which 3 are installed, the loop drops those 3
              // and turns the other 7 into thumbs.
              int size = themes.themeList.size();
              int i = 0;

              // Thumbs are built for every remaining theme; installed or blocked themes are dropped.
              while (i < size) {
                Theme theme = themes.themeList.get(i);
                if (PackageInstallUtil.isInstalled(AppContextProvider.getInstance().getContext(), theme.pkg_name)
                    || ThemeManager.Companion.instance.hasTheme(theme.pkg_name)) {
                  // Removing at i shifts the next theme into slot i, so i-- then i++ leave i
                  // unchanged while size drops. For example, with [A, B, C] and B installed, B is
                  // removed at i = 1, C moves to index 1, size becomes 2, and C is checked next at
                  // i = 1.
                  themes.themeList.remove(i);
                  size--;
                  i--;
                  i++;
                  continue;
                }

                // The compressed preview is used when non-empty; otherwise the full preview is
                // used.
                String preview = theme.preview;
                if (!TextUtils.isEmpty(theme.previewCompress)) {
                  preview = theme.previewCompress;
                }

                SingleCategoryThemeThumb thumb = new SingleCategoryThemeThumb(preview, "GET", theme.pkg_name,
                    theme.download_url, theme.key, theme.name, i % 2 == 0);
                thumbList.add(thumb);
                i++;
              }

              ThemeAdapter themeAdapter = target.adapter;
              // Without an adapter the content state is already shown, but no thumbs are set.
              if (themeAdapter == null) {
                return;
              }
              // Clearing first means a reload replaces the list rather than adding to it.
              themeAdapter.thumbs.clear();
              themeAdapter.thumbs.addAll(thumbList);
              themeAdapter.notifyDataSetChanged();
            }
            // Returning here skips the error message even when every theme was filtered out, which
            // leaves an empty grid shown as content.
            return;
          }
        }

        HotThemeFragment target = this.fragment;
        String message = target.getString(R.string.empty_data);
        HotThemeFragment.showError(target, message);
      }
    }

  }

  @Override
  public final void onError(RequestManager.Error error, String message) {
    // No attach check is made here; showError makes its own.
    HotThemeFragment.showError(this.fragment, message);
  }

  @Override
  public final void onFailure(IOException exception) {
    if (this.fragment.getActivity() != null) {
      Activity activity = this.fragment.getActivity();
      // getString below needs a context, so a null context skips the message as well.
      if ((activity == null || !activity.isFinishing()) && !this.fragment.isDetached() && this.fragment.isAdded() && this.fragment.getContext() != null) {
        HotThemeFragment target = this.fragment;
        String message = target.getString(R.string.server_error_text);
        HotThemeFragment.showError(target, message);
      }
    }

  }

  @Override
  public final void onServerError(Response response, String message) {
    // The server's message is ignored in favor of a fixed English text.
    HotThemeFragment.showError(this.fragment, "Server Error!");
  }

  public ThemeListCallback(HotThemeFragment fragment) {
    this.fragment = fragment;
  }
}
